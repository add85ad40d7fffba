package app.auth.password

import app.auth.start.EventForwarder

/**
 * Equality between these events rests on the two forwarders' own equals.
 */
data class OtpResendClickedEvent(
    val onOtpResent: EventForwarder,
    val onError: EventForwarder,
) : PasswordFlowEvent
