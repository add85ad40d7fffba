/*
 * Event asking for the transactions of one fiat wallet, by its UUID.
 */
package app.fiat

data class TransactionsEvent(
    val fiatWalletUuid: String,
) : FiatWalletEvent
