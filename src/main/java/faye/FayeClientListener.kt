package faye

/**
 * Receives the realtime socket's state changes and the messages published to subscribed channels.
 * message is the "data" object of the Bayeux message, as JSON text.
 */
interface FayeClientListener {
    fun onConnected() {}
    fun onDisconnected() {}
    fun onSubscribed(channel: String) {}
    fun onUnsubscribed(channel: String) {}
    fun onError(fayeClientError: FayeClientError, e: Exception?) {}
    fun onMessage(channel: String, message: String) {}
}
