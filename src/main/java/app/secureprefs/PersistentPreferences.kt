package app.secureprefs

import android.content.Context
import app.storage.PersistentPreferenceStorage
import com.jalronex.domain.enums.Environment

class PersistentPreferences(context: Context, name: String, keyStorage: KeyStorage)
    : EncryptedPrefs(context, name, keyStorage), PersistentPreferenceStorage {

    /** The backend's base URL; the backend.url setting replaces it (see Environment). */
    fun baseUrl(): String = Environment.PROD.baseUrl
}
