/*
 * Carries a code that passed the validator, to be checked through the auth repository.
 */
package app.auth.start

data class VerifyOtpEvent(val otp: String) : ClearErrorEvent
