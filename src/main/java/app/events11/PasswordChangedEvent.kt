/*
 * Event carrying the password field's current text as a ContinueButtonEvent.
 */
package app.events11

data class PasswordChangedEvent(val password: String) : ContinueButtonEvent
