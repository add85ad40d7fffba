/*
 * Carries a typed one-time code plus a callback for failures.
 */
package app.auth.password


data class OtpEnteredEvent(
    val otpCode: String,
    val onError: (Throwable) -> Unit,
) : PasswordFlowEvent
