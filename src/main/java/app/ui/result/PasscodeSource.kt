package app.ui.result

/**
 * Why a passcode was entered (PasscodeCompletedEvent): to confirm the user (the screen that asked
 * gets its result) or after the forgotten-passcode flow set a new one.
 */
enum class PasscodeSource {
    CONFIRMATION,
    FORGOT,
    /** The local sign-in was done (AuthLocalComponent in the initial session). */
    AUTH,
}
