package app.action

/**
 * The device's push token changed; the store sends it to the server.
 */
internal data class PushTokenChangedEffect(val pushToken: String) : Event()
