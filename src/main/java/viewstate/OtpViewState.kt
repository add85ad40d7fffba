package viewstate

import rememberme.otp.OtpErrorCode

/**
 * Data class for OtpViewState. This data class holds the otpCodes, isLoading, errorCode, and
 * timeLeftInSeconds for the OtpViewState.
 *
 * @property otpCodes Holds the otpCodes
 * @property isLoading Holds the isLoading
 * @property errorCode Holds the errorCode
 * @property timeLeftInSeconds Holds the timeLeftInSeconds
 */
data class OtpViewState(
    val otpCodes: List<String>,
    val isLoading: Boolean,
    val errorCode: OtpErrorCode?,
    val timeLeftInSeconds: Int,
) {

    /**
     * Built once on first read of value and then shared: no codes, not loading, no error, zero
     * seconds left.
     */
    companion object {
        val lazyDefault = lazy {
            OtpViewState(
                otpCodes = listOf(),
                isLoading = false,
                errorCode = null,
                timeLeftInSeconds = 0,
            )
        }
    }
}
