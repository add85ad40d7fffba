/*
 * Event carrying an entered e-mail with its sign-in session details.
 */
package app.auth5

public data class EmailEnteredEvent(
    val email: String,
    val referralCode: String?,
    val isSessionCreated: Boolean,
    val sessionLimitRetryAt: Long,
) : AuthStartEvent
