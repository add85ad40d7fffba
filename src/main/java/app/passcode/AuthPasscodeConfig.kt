package app.passcode

/**
 * The entry the passcode setup shows in its slot: create the passcode, then repeat it. (The
 * Kotlin form of PasscodeState, PasscodeCreate and PasscodeRepeat.)
 */
sealed class AuthPasscodeConfig

data object CreatePasscodeConfig : AuthPasscodeConfig()

data object RepeatPasscodeConfig : AuthPasscodeConfig()
