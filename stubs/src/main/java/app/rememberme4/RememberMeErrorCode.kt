// Stand-in for the remember-me KMP SDK's error codes (no registry serves the SDK): the codes its
// challenge and OTP flows fail with, each with the description that is logged and shown.
package app.rememberme4

class RememberMeErrorCode private constructor(val description: String) {
    /** The text a RememberMeError built from this code carries. */
    val message: String
        get() = description

    override fun toString(): String = description

    companion object {
        val INVALID_CREDENTIALS = RememberMeErrorCode("Invalid credentials")
        val UNEXPECTED_ERROR = RememberMeErrorCode("Unexpected error")
        val MAX_ATTEMPTS_EXCEEDED = RememberMeErrorCode("Maximum attempts exceeded")
        val CHALLENGE_API_ERROR = RememberMeErrorCode("Challenge request failed")
        val INVALID_CHALLENGE = RememberMeErrorCode("Invalid challenge")
        val OTP_EXPIRED = RememberMeErrorCode("The code has expired")
    }
}

/** RememberMeError's name for the code it wraps. */
typealias BackEvent3 = RememberMeErrorCode
