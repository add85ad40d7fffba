/*
 * Event sent from the email field each time its text changes.
 */
package app.auth.email

data class EmailChangedEvent(val email: String) : ClaimRewardContinuation
