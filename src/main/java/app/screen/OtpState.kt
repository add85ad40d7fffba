package app.screen

import app.state.BaseState
import app.keyboard.TextResolver

/**
 * OtpErrorHandler mode 3 clears isEnabled, and mode 1 sets it back.
 */
data class OtpState(
    val phoneNumber: String,
    val otpValue: String,
    val timer: TextResolver,
    val isEnabled: Boolean,
    val isResendEnabled: Boolean,
    val focusRequested: Boolean
) : BaseState()
