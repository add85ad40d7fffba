/*
 * Carries each edit of the code field; a valid code triggers its check.
 */
package app.auth.start

data class OtpChangedEvent(val otp: String) : ClearErrorEvent
