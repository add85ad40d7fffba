package app.otp

import effects.UiEvent

/** The code screen's actions that its fragment handles. */
interface DismissAction : UiEvent

/** Sent when a typed code is valid: the view model reports the code (ConfirmEvent). */
interface ConfirmEvent : VerificationEvent

/** Closes the code screen; sent for a valid code, it also reports it (ConfirmEvent). */
object NavigateBackAction : DismissAction, ConfirmEvent

/** The session was recreated: the fragment asks for a new code. */
object RetryEvent : DismissAction

/** The code expires at [expiresAt] (epoch millis): the countdown runs to it. */
data class ExpirationEvent(val expiresAt: Long) : VerificationEvent
