package app.sellbankaccounts

import app.keyboard.TextResolver

/**
 * A bank account row of the account selection: its title (the bank or holder), its number, whether
 * it is the chosen one, and whether the user may remove it.
 */
data class Account(
    val uuid: String,
    val title: TextResolver,
    val number: String,
    val isSelected: Boolean,
    val isRemoveVisible: Boolean,
)
