/*
 * Wallet action carrying the uuid of a newly created fiat wallet.
 */
package app.welrazo

data class FiatWalletCreatedResult(
    val fiatWalletUuid: String
) : WalletAction
