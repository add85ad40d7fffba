/*
 * Async event that carries the OTP string to be verified.
 */
package app.auth.otp

data class VerifyOtpEvent(
    val otp: String,
) : AsyncEvent
