/*
 * Starts the login step with the e-mail, referral code, session flag and retry deadline.
 */
package app.auth.start

data class DataEvent(
    val email: String,
    val referralCode: String?,
    val isSessionCreated: Boolean,
    val sessionLimitRetryAt: Long
) : ClearErrorEvent
