package app.storage

/** The app's encrypted preferences, read and written by alias. */
interface PreferenceStorage {
    fun getString(alias: String): String?
    fun getBoolean(alias: String): Boolean?

    /** The factories' name for [getBoolean]. */
    fun readBoolean(alias: String): Boolean? = getBoolean(alias)
    fun getInt(alias: String): Int?
    fun putBoolean(alias: String, value: Boolean)
    fun storeValue(alias: String, value: String)
    fun clear()

    /** The session's access token. */
    fun authToken(): String = getString("access_token") ?: ""

    /**
     * The id that the callers' profile-scoped calls take (profiles/{profileUuid}/campaigns,
     * user-acquisition-flows, recurring-buys, euro products access): the signed-in profile's uuid.
     * The user's own uuid ("user_uuid") goes only into the X-User-Uuid header and the auth calls,
     * which read it by its alias.
     */
    fun userId(): String = profileUuid()

    /** The signed-in profile's uuid. */
    fun profileUuid(): String = getString("profile_uuid") ?: ""

    /** The code of the fiat currency the user chose, or null before one is chosen. */
    fun getCurrencyCode(): String? = getString("currency_code")

    fun setCurrencyCode(code: String) = storeValue("currency_code", code)

    /**
     * The staking repository's id for its calls: every one puts it where the call takes the
     * profile (stakings/{profileUuid}/offers and the stake, claim, renewal, amount and unstake
     * bodies' profileUuid), so it is the signed-in profile's uuid.
     */
    fun currency(): String = profileUuid()

    /** The MelriZo mediator's name for [profileUuid]. */
    fun readProfileUuid(): String = profileUuid()

    /** The challenge mediator's name for [userId]: its acquisition flows are the profile's. */
    fun getUserId(): String = userId()

    /** The account the fiat calls are made for: the profile uuid. */
    fun readAccountId(): String = profileUuid()

    /** The exchange mediator's name for [profileUuid]. */
    fun getProfileUuid(): String = profileUuid()
}
