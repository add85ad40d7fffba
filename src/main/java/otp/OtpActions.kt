package otp

/** The host of a code step: the code is to be sent again. */
interface OtpActions {
    fun onResendRequested()
}
