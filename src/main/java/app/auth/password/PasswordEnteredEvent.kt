/*
 * Holds the current password typed by the user for checking.
 */
package app.auth.password

data class PasswordEnteredEvent(
    val password: String
) : PasswordFlowEvent
