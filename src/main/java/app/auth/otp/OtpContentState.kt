package app.auth.otp

import M0.k1_2

/**
 * A data class, so copy() builds updates and equality compares all six fields.
 */
data class OtpContentState(
    val email: String,
    val timer: k1_2<*>,
    val isResendEnabled: Boolean,
    val otp: k1_2<*>,
    val isOtpEnabled: Boolean,
    val focusRequested: k1_2<*>,
)
