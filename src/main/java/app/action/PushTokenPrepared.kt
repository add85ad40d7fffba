/*
 * Event holding a push token string, compared by value.
 */
package app.action

internal data class PushTokenPrepared(val pushToken: String) : Event()
