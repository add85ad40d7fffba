/*
 * EncryptedPrefs opened under the given name, typed as WalletPreferenceStorage and adding nothing.
 */
package app.secureprefs

import android.content.Context
import app.storage.WalletPreferenceStorage

class WalletPreferences(context: Context, name: String, keyStorage: KeyStorage)
    : EncryptedPrefs(context, name, keyStorage), WalletPreferenceStorage
