/*
 * String provider for the search screen, built from an optional localisation bundle and a context,
 * that links its string ids to component translation keys.
 */
package app.theme

import android.content.Context
import com.garvatro.components.interfaces.localisation.ComponentTranslationKey
import localisation.ResourceProvider

class SearchResourceProvider constructor(
    localisationBundle: Map<String, String>?,
    context: Context,
) : ResourceProvider(localisationBundle, context) {

    /**
     * Maps the four strings that HeaderStyleFactory reads to their translation keys; any other id
     * returns null.
     */
    override fun getTranslationKey(resId: Int): ComponentTranslationKey? {
        return when (resId) {
            R.string.cko_f2_mobile_search -> ComponentTranslationKey.FormSearch
            R.string.cko_f2_mobile_no_matches_found -> ComponentTranslationKey.FormNoMatchesFound
            R.string.cko_f2_mobile_try_search_with_another_term -> ComponentTranslationKey.FormTrySearchingWithAnotherTerm
            R.string.cko_f2_mobile_select_country_or_region -> ComponentTranslationKey.AddressCountrySelect
            else -> null
        }
    }
}
