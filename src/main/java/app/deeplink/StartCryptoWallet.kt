/*
 * Route effect whose defaults, an empty uuid and false, are what an empty currency code produces.
 */
package app.deeplink

data class StartCryptoWallet(
    val cryptoWalletUuid: String = "",
    val openDepositOnAppear: Boolean = false
) : DeeplinkEffect
