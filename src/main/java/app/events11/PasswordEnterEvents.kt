package app.events11

/** The view model's name for the password-enter screen's events. */
typealias PasswordEvent = ContinueButtonEvent

/** Continue was tapped: the entered password is handed on. */
object PasswordSubmitEvent : ContinueButtonEvent

/** The password was refused: the entry shows its error (hasError). */
object PasswordRefusedEvent : ContinueButtonEvent

/** The state is emitted again unchanged (a redraw). */
object StateRefreshEvent : ContinueButtonEvent

/** The event's flag: it carries none, and always asks for continue to be turned off. */
val SetContinueButtonEnabledEvent.enabled: Boolean get() = false
