package app.password

/**
 * Why the password-create screen is open: a new account, a forgotten password during sign-in or
 * in settings, or a change of the current password.
 */
enum class AuthStatus {
    CREATE,
    AUTH_FORGOT,
    SETTINGS_FORGOT,
    CHANGE
}
