package flow

import app.ui.result.AuthEvent

/** Sent when the auth screen opens the passcode step of a session (AuthActivity.openSession). */
object OpenSessionEvent : AuthEvent
