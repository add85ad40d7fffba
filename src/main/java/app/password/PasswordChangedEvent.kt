/*
 * Event that carries the latest text typed into the password field.
 */
package app.password

internal data class PasswordChangedEvent(val password: String) : ConsentChangeEvent
