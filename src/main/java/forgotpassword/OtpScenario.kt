package forgotpassword

/**
 * What a one-time code confirms: sign-in, a forgotten passcode, a password change or closing the
 * profile.
 */
enum class OtpScenario {
    // The settings flow (ForgotPasswordFragment) routes by ordinal: 0 password change, 1 closing the profile.
    SETTINGS_CHANGE_PASSWORD,
    SETTINGS_CLOSE_PROFILE,
    FORGET_PASSCODE,
    AUTH;

    companion object {
        /** The forgotten-passcode scenario under the settings flow's name (ForgotPasswordScenario). */
        val HOST_FORGOT_PASSWORD: OtpScenario get() = FORGET_PASSCODE
    }
}
