package app.withdrawal.bankaccounts.model

import app.withdrawal.bankaccounts.WithdrawalAccountListItem

/** One bank account of the withdraw list: its IBAN, when it was last used and whether it is chosen. */
data class IbanItem(
    val uuid: String,
    val iban: String,
    val lastUsedDate: String,
    val isSelected: Boolean,
) : WithdrawalAccountListItem

/** The row that adds a bank account; it always ends the list. */
object AddIbanItem : WithdrawalAccountListItem
