/*
 * Screen event carrying the email text the user submitted.
 */
package app.email

data class EmailEnteredEvent(val email: String) : ScreenEvent2
