package app.ui.result

/** The local sign-in step's (AuthLocalComponent's) name for the passcode completion it reports to the auth activity. */
typealias AuthConfig = PasscodeCompletedEvent

/** The local sign-in step's name for why the passcode was entered. */
typealias AuthMode = PasscodeSource
