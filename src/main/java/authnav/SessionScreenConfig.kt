package authnav

/** The auth route pushed once the sign-in code is confirmed: the password step for the session's state. */
typealias SessionScreenConfig = app.ui.result.AuthPassword
