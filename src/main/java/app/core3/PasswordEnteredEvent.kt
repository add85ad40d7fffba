/*
 * Event that showError sends, carrying the password it received.
 */
package app.core3

data class PasswordEnteredEvent(val password: String) : CoreActionEvent
