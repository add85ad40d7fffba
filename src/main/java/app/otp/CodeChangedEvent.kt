/*
 * Event carrying the current OTP text entered by the user.
 */
package app.otp

data class CodeChangedEvent(val otp: String) : VerificationEvent
