/*
 * First event that gives the exchange-success view model its wallet and transaction identifiers.
 */
package transaction.flow

internal data class DataEvent(
    val walletUuid: String,
    val transactionUuid: String,
) : WalletEvent
