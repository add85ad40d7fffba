/*
 * Wallet event carrying one fiat wallet UUID as a plain string.
 */
package app.welrazo

data class WaitForCreatedEvent(
    val fiatWalletUuid: String,
) : WalletEvent
