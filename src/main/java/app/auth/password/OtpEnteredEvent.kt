package app.auth.password

import app.auth.start.EventForwarder

/**
 * Generated toString includes otpCode. Equality also compares the onError forwarder.
 */
data class OtpEnteredEvent(
    val otpCode: String,
    val onError: EventForwarder,
) : PasswordFlowEvent
