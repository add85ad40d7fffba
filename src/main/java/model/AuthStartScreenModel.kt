package model

import androidx.compose.runtime.State
import app.auth.otp.OtpContentState

/**
 * The sign-in code screen's model, in the order the code step (app.auth.start.AuthStartComponent)
 * passes it: the code screen's [OtpContentState].
 */
fun AuthStartScreenModel(
    email: String,
    otp: State<*>,
    isResendEnabled: Boolean,
    timer: State<*>,
    isOtpEnabled: Boolean,
    focusRequested: State<*>,
): OtpContentState = OtpContentState(email, timer, isResendEnabled, otp, isOtpEnabled, focusRequested)
