/*
 * Exposes an EncryptedPrefs store, built from context, name and keyStorage, as PreferenceStorage.
 */
package app.secureprefs

import android.content.Context
import app.storage.PreferenceStorage

class AppPreferences(context: Context, name: String, keyStorage: KeyStorage)
    : EncryptedPrefs(context, name, keyStorage), PreferenceStorage
