package passcode

/** The passcode step that PasscodeEnterComponent shows: a PasscodeState (create, repeat ...). */
typealias PasscodeScenario = PasscodeState
