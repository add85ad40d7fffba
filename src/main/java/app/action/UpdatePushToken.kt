/*
 * SessionState2 subtype carrying a push token string, compared by value.
 */
package app.action

internal data class UpdatePushToken(val pushToken: String) : SessionState2()
