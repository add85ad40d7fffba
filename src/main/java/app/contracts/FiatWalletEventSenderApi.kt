package app.contracts

/**
 * Sends an analytics event about one fiat wallet; the sender adds the wallet's and the profile's
 * properties. Flagging customerIo or appsFlyer leaves that service out of the delivery.
 */
interface FiatWalletEventSenderApi {
    fun sendEvent(
        eventName: String,
        customProperties: Map<String, Any>? = null,
        customerIo: Boolean = false,
        appsFlyer: Boolean = false,
    )
}
