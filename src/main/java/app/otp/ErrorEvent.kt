/*
 * Event reporting a failure, wrapping the throwable that caused it.
 */
package app.otp

data class ErrorEvent(val throwable: Throwable) : VerificationEvent
