package validation

/**
 * The input validator that the graph hands to the use cases; callers cast it to the validator
 * whose rules they need.
 */
interface ValidationManager {
    companion object {
        /** A referral code: up to six Latin capitals and digits, as the login form keeps it. */
        val referralCodePattern = Regex("^[A-Z0-9]{1,6}$")
    }
}
