package app.storage

/** Preferences of the signed-in session. */
interface AuthPreferenceStorage : PreferenceStorage {
    /** The OTP uuid of the running sign-in, kept as this store's auth token (authToken() reads it). */
    fun saveAuthToken(token: String) = storeValue("access_token", token)

    fun getAuthToken(): String? = getString("access_token")

    /** The email the sign-in started from, and the referral code given with it (none: empty). */
    fun setEmail(email: String) = storeValue("email", email)

    fun getEmail(): String? = getString("email")

    fun setReferralCode(referralCode: String?) = storeValue("referral_code", referralCode.orEmpty())

    fun getReferralCode(): String? = getString("referral_code")?.ifEmpty { null }
}
