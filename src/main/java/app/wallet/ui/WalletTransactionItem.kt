package app.wallet.ui

/**
 * A transaction row of the wallet card, built by WalletDetailsViewModel: done or pending, its
 * icon and type title, time, fiat amount, the paid amount (null when none), the status label of a
 * pending transaction (null once done) and the transaction it opens.
 */
data class WalletTransactionItem(
    val isActive: Boolean,
    val iconId: Int,
    val typeTitleId: Int,
    val time: String,
    val amountFiat: String,
    val amount: String?,
    val statusText: Int?,
    val transactionUuid: String,
)
