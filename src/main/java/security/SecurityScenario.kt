package security

/**
 * Why the security steps (code, passcode) run: closing the account, or changing the password.
 */
enum class SecurityScenario {
    CHANGE_PASSWORD,
    CLOSE,
}
