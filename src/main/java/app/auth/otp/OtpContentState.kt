/*
 * Immutable snapshot of the OTP screen; timer, code and focus are held as Compose State objects,
 * and the other fields are plain values.
 */
package app.auth.otp

import androidx.compose.runtime.State


data class OtpContentState(
    val email: String,
    val timer: State<*>,
    val isResendEnabled: Boolean,
    val otp: State<*>,
    val isOtpEnabled: Boolean,
    val focusRequested: State<*>,
)
