package app.buy.success

/**
 * Opens the bought transaction's details; its UUIDs become TransactionActivity intent extras.
 */
internal data class StartTransaction(
    val walletUuid: String,
    val transactionUuid: String,
) : ConfirmEvent2
