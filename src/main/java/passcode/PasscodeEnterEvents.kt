package passcode

/** Clears the entered digits, as after a wrong passcode. */
data object ClearPasscodeEvent : PasscodeEvent

/** The passcode screen is shown: entry starts empty. */
data object ScreenOpenedEvent : PasscodeEvent

/** Back was tapped on the passcode screen. */
data object BackClickedEvent : PasscodeEvent
