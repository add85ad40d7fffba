/*
 * Reads the stored user uuid from preferences, returning an empty string when none exists, and
 * exposes the consent cache.
 */
package app.repository

import app.contracts.CountryFormatter
import app.storage.PreferenceStorage

class UserSessionStore(
    private val preferenceStorage: PreferenceStorage,
    val consentCache: CountryFormatter,
) {
    fun getUserUuid(): String {
        return preferenceStorage.getString("user_uuid") ?: ""
    }

    /** The consent mediator's name for [getUserUuid]. */
    fun getUuid(): String = getUserUuid()
}
