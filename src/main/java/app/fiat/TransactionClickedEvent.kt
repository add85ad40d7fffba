/*
 * Event reporting a tap on one transaction, identified by its UUID.
 */
package app.fiat

data class TransactionClickedEvent(
    val transactionUuid: String,
) : FiatWalletEvent
