/*
 * Intent that asks to open the code step with these sign-in details.
 */
package app.auth5

public data class StartOtp(
    val email: String,
    val referralCode: String?,
    val isSessionCreated: Boolean,
    val sessionLimitRetryAt: Long,
) : AuthStartIntent
