package flow

/**
 * The "deeplink_mode" extra of the auth screen: NONE drops any otp_code extra, AUTH starts the
 * sign-in with it.
 */
enum class DeeplinkMode {
    NONE,
    AUTH,
}
