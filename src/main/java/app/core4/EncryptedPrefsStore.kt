package app.core4

import android.content.Context
import android.content.SharedPreferences
import app.secureprefs.KeyStorage

/** The legacy store of an EncryptedPrefs: values under their plain alias, RSA-encrypted. */
class EncryptedPrefsStore(context: Context, preferenceName: String, val keyStorage: KeyStorage) {
    val prefs: SharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
}
