/*
 * Backs a state picker by keeping one country's states in a state flow, exposed as items, and
 * narrowing that list as a search query is typed. The view state is built once at construction by
 * running each label and search-field style through the injected mappers. Each rebuild of the list
 * reads the country from Compose state, and tapping the search hint restores the full list.
 */
package app.address.picker

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garvatro.address.model.State
import com.garvatro.address.model.StatePickerStyle
import com.garvatro.address.model.StatePickerViewState
import com.garvatro.components.interfaces.model.contact.Country
import com.garvatro.components.ui.utils.extensions.Utils.toComposeColor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import mapper.Mapper
import app.mapping6.AddressMapper
import component.state.CardDesignState
import model.StateUIModel
import picker.PickerViewModel
import provider.ValueProviderLambda
import component.state.InputFieldState
import styles.InputFieldViewStyle
import styles.TextLabelStyle
import component.ComponentStyle
import component.style.ViewStyleDefaults

class StatePickerViewModel(
    inputFieldStateMapper: Mapper<InputFieldViewStyle, InputFieldState>,
    inputFieldStyleMapper: Mapper<InputFieldViewStyle, ViewStyleDefaults>,
    textLabelStyleMapper: Mapper<TextLabelStyle, ComponentStyle>,
    textLabelStateMapper: AddressMapper,
    style: StatePickerStyle,
    country: Country?
) : PickerViewModel() {

    /**
     * Each list is loaded at most once through lazy and is shared by every instance.
     */
    companion object {
        val unitedStatesStates = lazy(ValueProviderLambda(28))
        val canadaStates = lazy(ValueProviderLambda(29))
        val australiaStates = lazy(ProviderLambda(0))

        @Suppress("UNCHECKED_CAST")
        fun statesFor(country: Country?): List<State> = when (country) {
            Country.UNITED_STATES_OF_AMERICA -> unitedStatesStates.value as List<State>
            Country.CANADA -> canadaStates.value as List<State>
            Country.AUSTRALIA -> australiaStates.value as List<State>
            else -> emptyList()
        }
    }

    private val countryState: MutableState<Country?> = mutableStateOf(country)
    private val statesFlow: MutableStateFlow<List<State>> =
        MutableStateFlow(statesFor(country))

    /**
     * The hint style is copied with an onClickAction that resets the list to all of the country's
     * states and drops any filter. The search field and not-found labels use this copy, while the
     * top-bar title reads the original style.
     */
    override val viewState: StatePickerViewState = run {
        val pickerStyle = style.copy(
            searchFieldStyle = style.searchFieldStyle.copy(
                hintStyle = style.searchFieldStyle.hintStyle?.copy(
                    onClickAction = {
                        statesFlow.value = statesFor(countryState.value)
                    }
                )
            )
        )
        // This is mapped once so its modifier can gain 16 dp horizontal and 12 dp vertical padding
        // while the other fields keep their mapped values.
        val searchFieldViewStyle = inputFieldStyleMapper.map(pickerStyle.searchFieldStyle)
        StatePickerViewState(
            name = textLabelStyleMapper.map(pickerStyle.nameStyle),
            isoCode = textLabelStyleMapper.map(pickerStyle.isoCodeStyle),
            searchField = StateUIModel(
                inputFieldStateMapper.map(pickerStyle.searchFieldStyle),
                searchFieldViewStyle.copy(
                    modifier = searchFieldViewStyle.modifier.padding(horizontal = 16.dp, vertical = 12.dp)
                )
            ),
            topBarTitle = CardDesignState(
                textLabelStyleMapper.map(style.topAppBarViewStyle.topBarTitleStyle),
                textLabelStateMapper.map(style.topAppBarViewStyle.topBarTitleStyle)
            ),
            notFoundViewTitle = CardDesignState(
                textLabelStyleMapper.map(pickerStyle.notFoundViewTitleStyle),
                textLabelStateMapper.map(pickerStyle.notFoundViewTitleStyle)
            ),
            notFoundViewSubTitle = CardDesignState(
                textLabelStyleMapper.map(pickerStyle.notFoundViewSubtitleStyle),
                textLabelStateMapper.map(pickerStyle.notFoundViewSubtitleStyle)
            ),
            topAppBarViewStyle = pickerStyle.topAppBarViewStyle,
            containerColor = pickerStyle.containerColor.toComposeColor(),
            selectedRadioButtonColor = pickerStyle.selectedRadioButtonColor.toComposeColor(),
            unSelectedRadioButtonColor = pickerStyle.unSelectedRadioButtonColor.toComposeColor()
        )
    }
    override val items: StateFlow<List<State>> = statesFlow
    /**
     * This depends on viewState, so it must stay declared after it.
     */
    override val backgroundColor: Color = viewState.containerColor

    /**
     * Writes the query into the search field's text state, then replaces the list. Example: with
     * the United States, the query "ne" keeps states whose code or display name contains "ne" in
     * any case, and a blank query restores the full list.
     */
    fun filterStates(query: String) {
        viewState.searchField.uiState.text.value = query
        statesFlow.update {
            if (query.isBlank() || query.isEmpty())
                statesFor(countryState.value)
            else
                statesFor(countryState.value)
                    .filter {
                        // Filtering always starts from the full list, so a shorter query typed
                        // after a longer one widens the result again.
                        it.code.contains(query, ignoreCase = true) || it.displayName.contains(
                            query,
                            ignoreCase = true
                        )
                    }
        }
    }

}
