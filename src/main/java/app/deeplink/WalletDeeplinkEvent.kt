/*
 * Deeplink event carrying a currency code that may be empty; toString labels it
 * HandleWalletDeeplinkEvent.
 */
package app.deeplink

data class WalletDeeplinkEvent(
    val currencyCode: String,
) : DeeplinkEvent {
    override fun toString(): String = "HandleWalletDeeplinkEvent(currencyCode=$currencyCode)"
}
