/*
 * Outcome of submitting the email, which EnterEmailComponent forwards as an EmailEnteredEvent;
 * toString prints it labelled Result.
 */
package app.auth.email

data class SubmitResult(
    val email: String, 
    val referralCode: String?,
    val isSessionCreated: Boolean,
    val sessionLimitRetryAt: Long
) : BackEvent3 {
    override fun toString(): String =
        "Result(email=$email, referralCode=$referralCode, isSessionCreated=$isSessionCreated, " +
            "sessionLimitRetryAt=$sessionLimitRetryAt)"
}
