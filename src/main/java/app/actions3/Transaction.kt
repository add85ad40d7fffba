/*
 * Immutable wallet list row for one transaction: amount texts, colour id, icon, date and divider
 * flag.
 */
package app.actions3

data class Transaction(
    val amountColorId: Int,
    val iconId: Int,
    val amount: String,
    val amountFiat: String,
    val date: String,
    val transactionUuid: String,
    val isTopDividerVisible: Boolean
): WalletListItem {
}
