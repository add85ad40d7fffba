/*
 * EncryptedPrefs opened under the given name with the shared KeyStorage, typed as
 * ProfilePreferenceStorage and adding nothing.
 */
package app.secureprefs

import android.content.Context
import app.storage.ProfilePreferenceStorage

class ProfilePreferences(context: Context, name: String, keyStorage: KeyStorage)
    : EncryptedPrefs(context, name, keyStorage), ProfilePreferenceStorage
