/*
 * Holds a new password and its repeated entry from creation.
 */
package app.auth.password

data class PasswordCreatedEvent(
    val password: String,
    val passwordRepeat: String
) : PasswordFlowEvent
