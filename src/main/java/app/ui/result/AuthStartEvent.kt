package app.ui.result

/**
 * AuthViewModel ignores otpCode and only sends the ProceedAuth effect.
 */
data class AuthStartEvent(val otpCode: String) : AuthEvent
