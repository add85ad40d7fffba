package app.auth.password

/** Opens the password session when the change-password flow starts. */
object StartFlowEvent : PasswordFlowEvent

/** The screen's back button. */
object NavigateBackEvent : PasswordFlowEvent

/** Sets the new password once its code is confirmed. */
object PasswordSetEvent : PasswordFlowEvent

/** The screen's close button. */
object CloseEvent : PasswordFlowEvent

/** Asks for a new code: a fresh session, the entered password checked again, then the code. */
object OtpRequestEvent : PasswordFlowEvent
