package app.ui.result

/**
 * The start, with the code of an e-mail verification link (empty: none); AuthViewModel restarts the
 * sign-in with it (SubmitOtpState) or without (ProceedAuth).
 */
data class AuthStartEvent(val otpCode: String) : AuthEvent
