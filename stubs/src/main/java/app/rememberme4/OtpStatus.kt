// Stand-in for the remember-me KMP SDK's OTP status (no registry serves the SDK): the states that
// end an OTP challenge, which StringResourceFactory lists.
package app.rememberme4

enum class OtpStatus {
    OTP_MAX_RETRIES_REACHED,
    OTP_EXPIRED,
}
