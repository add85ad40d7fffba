package app.navigation

/** The passcode setup's name for why the passcode was set: a plain sign-in, or a confirmation. */
typealias PinMode = app.ui.result.PasscodeSource

/** The passcode setup's name for the passcode-completed event that the local sign-in step also sends. */
typealias PinCodeScreen = app.ui.result.PasscodeCompletedEvent
