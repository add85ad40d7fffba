package app.events10

import effects.UiEvent

import app.auth.start.EventForwarder

/**
 * Separate forwarders are given for a successful resend and for an error.
 */
public data class OtpResendClickedEvent(
  public val onOtpResent: EventForwarder,
  public val onError: EventForwarder,
) : UiEvent
