package forgotpassword

/**
 * What a one-time code confirms: sign-in, a forgotten passcode, a password change or closing the
 * profile.
 */
enum class OtpScenario {
    AUTH,
    FORGET_PASSCODE,
    SETTINGS_CHANGE_PASSWORD,
    SETTINGS_CLOSE_PROFILE
}
