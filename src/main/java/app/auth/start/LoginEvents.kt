package app.auth.start

/** Requests a one-time code for the started auth session. */
object RequestOtpEvent : ClearErrorEvent

/** Creates the auth session for the entered email, then requests a code. */
object ConfirmEvent2 : ClearErrorEvent

/** The VPN check screen returned: the code request goes on. */
object VpnCheckFinishedEvent : ClearErrorEvent

/** Checks the geofencing of the started session. */
object BuyEvent : ClearErrorEvent

/** A code request starts: the screen shows its progress. */
object ShowBiometricEffect : ConfirmEvent

/** The screen asked to close: the view model answers with [EventContinuation]. */
object FetchChallengesContinuation : ClearErrorEvent

/** The screen closes. */
object EventContinuation : ConfirmEvent

/** Cancels the started auth session (the screen is left). */
object Action : ClearErrorEvent

/** Checks whether the connection is VPN-restricted. */
object NotificationSettingsViewModel : ClearErrorEvent
