/*
 * Route effect holding a wallet uuid and a transaction uuid.
 */
package app.deeplink

data class StartBuyCryptoSuccess(
    val walletUuid: String,
    val transactionUuid: String
) : DeeplinkEffect
