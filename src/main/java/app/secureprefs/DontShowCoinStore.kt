package app.secureprefs

import android.content.Context
import app.validation.ValidationSource

class DontShowCoinStore(context: Context, name: String, keyStorage: KeyStorage)
    : EncryptedPrefs(context, name, keyStorage), ValidationSource {

    fun addCoinCode(coinCode: String) {
        val updated: Set<String> = getDontShowAliases().toMutableSet() + coinCode
        putDontShowAliases(updated)
    }
}
