/*
 * Exposes an EncryptedPrefs store, built from context, name and keyStorage, as
 * AuthPreferenceStorage.
 */
package app.secureprefs

import android.content.Context
import app.storage.AuthPreferenceStorage

class AuthPreferences(context: Context, name: String, keyStorage: KeyStorage)
    : EncryptedPrefs(context, name, keyStorage), AuthPreferenceStorage
