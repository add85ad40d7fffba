/*
 * Drives a country picker: on creation it loads the phone list, then rebuilds the visible items
 * from the loaded list, the search query and the selected entry whenever any of them changes. All
 * state changes go through handleEvent. filterPhones is the one place that builds items, so every
 * branch that alters phones, selectedPhone or query calls it afterward. ContinueEvent hands the
 * selected PhoneData to the UI inside ContinueEffect.
 */
package app.country

import com.jalronex.application.ui.base.events.BaseEvent
import app.dispatchers.AppDispatchers
import app.interactor.CountryInteractor
import app.support.RememberMeViews.getCountryFlagResId
import app.support2.removeAll
import app.text.StringFormatter
import app.viewmodel5.LogoutViewModel
import com.jalronex.domain.entities.data.phone.PhoneData

class CountryPickerViewModel(
    dispatchers: AppDispatchers,
    override val interactor: CountryInteractor,
) : LogoutViewModel(
    dispatchers,
    interactor,
    CountrySelectionState("", emptyList(), false)
) {

    /**
     * Full unfiltered list. Each successful fetch clears it before adding, so repeated fetches
     * never duplicate entries.
     */
    private val phones = mutableListOf<PhoneData>()
    private var selectedPhone: PhoneData? = null
    private var query: String = ""

    init {
        // Starts the initial load, so items stay empty until the fetch succeeds.
        dispatchEvent(FetchPhonesEvent)
    }

    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is FetchPhonesEvent -> {
                launchCoroutine(event) { interactor.phonesRepository.getPhones() }.apply {
                    enabled = false
                    launchWithSuccessHandler {
                        phones.clear()
                        phones.addAll(it as List<PhoneData>)
                        filterPhones()
                    }
                }
            }
            is SelectCountryEvent -> {
                // Matched by countryName. If no loaded entry has that name, selectedPhone becomes
                // null and ContinueEvent then emits nothing.
                selectedPhone = phones.find { it.countryName == event.country.countryName }
                updateState { (it as CountrySelectionState).copy(continueEnabled = true) }
                // Rebuilding the items moves the selected flag to the newly chosen entry.
                filterPhones()
            }
            is ContinueEvent -> {
                selectedPhone?.let {
                    emitUiEvent(
                        ContinueEffect(it)
                    )
                }
            }

            is SearchEvent -> {
                query = event.query
                updateState { (it as CountrySelectionState).copy(query = event.query) }
                filterPhones()
            }
        }
    }

    // Prefix matches rank ahead of substring matches; each country appears once.
    private fun filterPhones() {
        // Dropping "+" lets "+44" match callingCode "44". An empty query is a prefix of every
        // string, so every phone shows, in fetch order.
        val modifiedQuery = query.removeAll("+")
        val dialingCodeMatches = phones.filter { it.callingCode.startsWith(modifiedQuery, true) }
        val dialingCodeContains = phones.filter { it.callingCode.contains(modifiedQuery, true) }

        val countryCodeMatches = phones.filter { it.countryCode.name.startsWith(modifiedQuery, true) }
        val countryCodeContains = phones.filter { it.countryCode.name.contains(modifiedQuery, true) }

        val phoneNumberMatches = phones.filter { it.countryName.startsWith(modifiedQuery, true) }
        val phoneNumberContains = phones.filter { it.countryName.contains(modifiedQuery, true) }

        // distinctBy keeps the first occurrence, so each phone ranks by its earliest matching
        // group. For example, with query "+4" and codes "44" and "241", "44" comes from
        // dialingCodeMatches while "241" appears only in dialingCodeContains, so "44" is listed
        // first.
        val results = (
                dialingCodeMatches + dialingCodeContains +
                        countryCodeMatches + countryCodeContains +
                        phoneNumberMatches + phoneNumberContains
                ).distinctBy { it.countryCode }

        updateState {
            (it as CountrySelectionState).copy(
                items = results.map { phone ->
                    CountryItem(
                        getCountryFlagResId(phone.countryCode),
                        StringFormatter.concat("+", phone.callingCode),
                        phone.countryName,
                        phone == selectedPhone,
                    )
                }
            )
        }
    }
}
