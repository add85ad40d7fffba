/*
 * Internal state whose defaults describe a fresh start: no codes, not loading, no error,
 * sixty-second countdown.
 */
package app.authentication.state

import otp.OtpErrorType

internal data class OTPViewState(
    val otpCodes: List<OtpInput> = emptyList(),
    val isLoading: Boolean = false,
    val errorCode: OtpErrorType? = null,
    val timeLeftInSeconds: Int = DEFAULT_COUNTDOWN_TIME,
) {
    private companion object {
        private const val DEFAULT_COUNTDOWN_TIME = 60
    }
}
