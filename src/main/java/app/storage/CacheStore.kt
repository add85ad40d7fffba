package app.storage

import com.jalronex.domain.enums.VengaLocale

/**
 * The app's locale as one of the VengaLocale entries, which the buy, sell and exchange screens
 * format with. The interactors handed one (as baseGetVengaLocale) forward it by delegation.
 */
interface CacheStore {
    suspend fun getVengaLocale(): VengaLocale

    /** The locale under the name the transaction screens fetch it by. */
    suspend fun fetchLocale(): VengaLocale = getVengaLocale()
}
