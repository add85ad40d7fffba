package app.repository

import app.storage.AuthPreferenceStorage
import app.secureprefs.AuthPreferences
import app.state4.StringTriple
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthRepository(
    val authCache: StringTriple,
    private val authPreferenceStorage: AuthPreferenceStorage
) {
    suspend fun getAuthToken(): String {
        val storage = authPreferenceStorage as AuthPreferences
        // The stored token is read off the main thread
        val token: String? = withContext(Dispatchers.IO) { storage.authToken() }
        // A missing token becomes an empty string, so callers never receive null.
        return token ?: ""
    }

    /** The session cache under the name the auth mediator reads it by. */
    val cache: StringTriple get() = authCache
}
