/*
 * Event carrying the code text as typed on the OTP screen.
 */
package app.screen

data class ValueChangeEvent(val otpValue: String) : OtpScreenEvent
