package app.passcode

/**
 * The entry the passcode setup shows in its slot: create the passcode, then repeat it. The
 * first commit's compiled configurations (PasscodeState, PasscodeCreate and PasscodeRepeat) under
 * the names the component gives them.
 */
typealias AuthPasscodeConfig = PasscodeState

val CreatePasscodeConfig: PasscodeState get() = PasscodeCreate.INSTANCE

typealias RepeatPasscodeConfig = PasscodeRepeat
