/*
 * Screen state holding the list of language rows. Its companion defines two fixed groups of rows:
 * a primary group of Catalan, English and Spanish, and a secondary group of Basque and Galician.
 * Every entry pairs a Language with its icon resource and name string. Each entry has isSelected
 * set to false, so these lists carry no selection by themselves.
 */
package app.settings.language

import app.draw.ResourceId
import app.state.BaseState
import com.jalronex.application.R
import com.jalronex.domain.enums.Language

data class SettingsLanguageState(
    val items: List<SettingsLanguageItem>,
) : BaseState() {

    companion object {
        /**
         * Three entries in this order: Catalan, English, Spanish.
         */
        val primaryItems: List<SettingsLanguageItem> = listOf(
            SettingsLanguageItem(
                language = Language.CATALAN,
                iconSource = ResourceId(R.drawable.ic_ca),
                nameId = R.string.catalan,
                isSelected = false
            ),
            SettingsLanguageItem(
                language = Language.ENGLISH,
                iconSource = ResourceId(R.drawable.ic_gb),
                nameId = R.string.english,
                isSelected = false
            ),
            SettingsLanguageItem(
                language = Language.SPANISH,
                iconSource = ResourceId(R.drawable.ic_es),
                nameId = R.string.spanish,
                isSelected = false
            ),
        )

        /**
         * Two entries in this order: Basque, Galician.
         */
        val secondaryItems: List<SettingsLanguageItem> = listOf(
            SettingsLanguageItem(
                language = Language.BASQUE,
                iconSource = ResourceId(R.drawable.ic_eu),
                nameId = R.string.basque,
                isSelected = false
            ),
            SettingsLanguageItem(
                language = Language.GALICIAN,
                iconSource = ResourceId(R.drawable.ic_gl),
                nameId = R.string.galician,
                isSelected = false
            ),
        )
    }
}
