/*
 * Async event that carries a single OTP string value.
 */
package app.auth.otp

data class OtpChangedEvent(
    val otp: String,
) : AsyncEvent
