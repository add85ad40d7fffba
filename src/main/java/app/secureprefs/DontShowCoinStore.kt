package app.secureprefs

import android.content.Context
import app.validation.ValidationSource
import com.jalronex.domain.entities.data.currency.CurrencyCode

class DontShowCoinStore(context: Context, name: String, keyStorage: KeyStorage)
    : EncryptedPrefs(context, name, keyStorage), ValidationSource {

    fun addCoinCode(coinCode: String) {
        val updated: Set<String> = getDontShowAliases().toMutableSet() + coinCode
        putDontShowAliases(updated)
    }

    /** The wallet screen's form: stores the coin's code (its value, as isCoinPreferred reads it). */
    fun addCoin(coinCode: CurrencyCode) = addCoinCode(coinCode.value)

    /** The fiat wallet's form: stores a wallet's key (uuid or currency code) as not to be asked about again. */
    fun addDontShowAlias(alias: String) = addCoinCode(alias)
}
