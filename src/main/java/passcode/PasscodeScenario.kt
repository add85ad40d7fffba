package passcode

/** The passcode step that PasscodeEnterComponent shows: a PasscodeState (create, repeat ...). */
typealias PasscodeScenario = PasscodeState

/** The step's title (PasscodeState.getTitleResId), as PasscodeEnterComponent reads it. */
val PasscodeState.titleId: Int get() = titleResId

/** The step's request code for the listener's check: its kind (1 create, 2 repeat ...). */
val PasscodeState.requestCode: Int get() = kind
