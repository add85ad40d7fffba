/*
 * Effect asking the screen to open TransactionActivity for the given wallet and transaction
 * identifiers.
 */
package transaction.flow

internal data class StartTransaction(
    val walletUuid: String,
    val transactionUuid: String,
) : WalletEventSource
