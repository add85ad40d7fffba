/*
 * Carries the session mode, which AuthViewModel stores for later passcode handling.
 */
package app.ui.result

data class DataEvent(val mode: SessionMode) : AuthEvent
