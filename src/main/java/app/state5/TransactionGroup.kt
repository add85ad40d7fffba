/*
 * List item grouping transaction rows under one resolvable date text.
 */
package app.state5

import app.keyboard.TextResolver
import app.wallet.ui.WalletTransactionItem as TransactionItem

data class TransactionGroup(
    val date: TextResolver,
    val transactions: List<TransactionItem>,
) : ListItem
