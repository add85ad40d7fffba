package app.country

import androidx.annotation.DrawableRes
import app.state.BaseState
import com.jalronex.domain.entities.data.phone.PhoneData
import effects.UiEvent

/**
 * The country picker: the search text, the countries that match it (best matches first), and
 * whether a country has been picked so Continue can be tapped.
 */
data class CountrySelectionState(
    val query: String,
    val items: List<CountryItem>,
    val continueEnabled: Boolean,
) : BaseState()

/** The picker list's name for [CountrySelectionState]. */
typealias CountryListState = CountrySelectionState

/** One country row: its flag, calling code ("+34"), name, and whether it is the picked one. */
data class CountryItem(
    @DrawableRes val flagResId: Int,
    val callingCode: String,
    val countryName: String,
    val isSelected: Boolean,
)

/** Loads the countries and their calling codes. */
data object FetchPhonesEvent : NavigationEvent

/** A country row was tapped. */
data class SelectCountryEvent(val country: CountryItem) : NavigationEvent

/** Continue was tapped with a country picked. */
data object ContinueEvent : NavigationEvent

/** The search text changed. */
data class SearchEvent(val query: String) : NavigationEvent

/** The picked country's phone data goes back to the caller. */
data class ContinueEffect(val phone: PhoneData) : UiEvent

/** The continue button's event under the name the fragment's Java callbacks send it by. */
object ButtonClickListenerFactory {
    @JvmField
    val instance: ContinueEvent = ContinueEvent
}
