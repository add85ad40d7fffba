package app.withdraw

import app.contracts.FiatWalletEventSenderApi

/** Logs the withdraw screen's event [key] with its [params] for the wallet being withdrawn from. */
internal fun FiatWalletEventSenderApi.dispatchEvent(key: String, params: Map<String, Any>) {
    sendEvent(eventName = key, customProperties = params)
}
