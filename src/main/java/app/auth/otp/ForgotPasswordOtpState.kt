/*
 * Immutable state of the forgot-password OTP screen; PasswordScreenComponent reads all six fields
 * while rendering.
 */
package app.auth.otp

import app.keyboard.TextResolver
import app.state.BaseState

data class ForgotPasswordOtpState(
    val email: String,
    val otp: String,
    val timer: TextResolver?,
    val isOtpEnabled: Boolean,
    val isResendEnabled: Boolean,
    val focusRequested: Boolean
) : BaseState()
