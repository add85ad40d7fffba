/*
 * Wallet list row holding transaction items under one resolvable date label.
 */
package app.actions3

import app.keyboard.TextResolver

data class TransactionGroup(
    val date: TextResolver,
    val transactions: List<Item>
) : WalletListItem
