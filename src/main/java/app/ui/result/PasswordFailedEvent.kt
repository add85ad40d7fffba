/*
 * The error from a failed password step, plus the route active then.
 */
package app.ui.result

data class PasswordFailedEvent(val throwable: Throwable, val activeConfig: AuthRoute) : AuthEvent
