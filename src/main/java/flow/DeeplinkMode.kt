package flow

/**
 * How the auth screen was opened, sent in its "deeplink_mode" extra: plainly, or from an e-mail
 * verification link whose code comes in the "otp_code" extra.
 */
enum class DeeplinkMode {
    NONE,
    AUTH,
}
