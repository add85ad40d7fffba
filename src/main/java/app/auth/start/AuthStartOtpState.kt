package app.auth.start

import app.state.BaseState as ScreenState
import app.keyboard.TextResolver as UiText

/**
 * AuthStartComponent.Content casts its state to this type and reads every field. LoginViewModel
 * also shows its loader and the session-limit countdown text (null when none) through it.
 */
internal data class AuthStartOtpState(
    val email: String,
    val otp: String,
    val timer: UiText?,
    val isOtpEnabled: Boolean,
    val isResendEnabled: Boolean,
    val focusRequested: Boolean,
    val isLoader: Boolean = false,
    val limitTimeText: String? = null,
) : ScreenState()
