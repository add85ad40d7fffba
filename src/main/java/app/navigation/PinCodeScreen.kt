package app.navigation

/** Which run the pin (local sign-in) step serves: a plain sign-in, or a confirmation. */
enum class PinMode {
    AUTH,
    CONFIRMATION,
}

/** The pin (local sign-in) step that the passcode setup opens when it is done, in [mode]. */
data class PinCodeScreen(val mode: PinMode)
