package app.auth.otp

/** The scenario data the forgot-password code screen starts with ([DataEvent]). */
typealias ScenarioDataEvent = DataEvent

/** Requests the forgot-password code (the first scenario data, or a resend after the session ended). */
data object OtpExpiredEffect : AsyncEvent

/** Resends the code within the running session. */
data object ResendOtpEffect : AsyncEvent

/** The screen's resend button. */
data object ResendClickedEvent : AsyncEvent

/** The code field asks for focus. */
data object OtpFocusRequestedEvent : AsyncEvent
