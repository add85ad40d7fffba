package app.ui.result

/**
 * How the auth screen is opened, passed in its "mode" extra: the first sign-in, a local unlock
 * (again after a timeout), a global sign-in, or the forgotten-passcode flow.
 */
enum class SessionMode {
    STANDARD,
    INITIAL,
    LOCAL,
    LOCAL_REPEAT,
    NEW_LOCAL,
    GLOBAL,
    NEW_GLOBAL,
    LEGACY_GLOBAL,
    FORGOT_PASSCODE,
}
