/*
 * Keeps the country list for a search screen and builds that screen's fixed UI state once, at
 * construction, by passing each part of the style module through the mappers it is given.
 * filterCountries writes the query into the input field state and recomputes the visible list from
 * the full list, which it publishes through a StateFlow. The search field's trailing icon is
 * rewired to call filterCountries with an empty query, so a tap clears both the text and the
 * filter.
 */
package countrypicker

import android.text.TextUtils
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garvatro.components.interfaces.model.contact.Country
import com.garvatro.components.ui.model.CountryPickerType
import com.garvatro.components.ui.utils.extensions.Utils.toComposeColor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import mapper.Mapper
import model.CountrySearchModule
import model.CountrySearchUiState
import model.InputFieldUiState
import model.ValidationUiState
import style.InputFieldStyle
import style.LabelStyle
import textlabel.TextLabelStateMapper
import uistate.InputState
import uistyle.InputStyle
import uistyle.TextLabelStyle
import viewmodel.BaseViewModel

internal class CountrySearchViewModel(
    inputFieldStateMapper: Mapper<InputFieldStyle, InputState>,
    inputFieldStyleMapper: Mapper<InputFieldStyle, InputStyle>,
    textLabelStyleMapper: Mapper<LabelStyle, TextLabelStyle>,
    textLabelStateMapper: TextLabelStateMapper,
    style: CountrySearchModule.Style,
    isEnabled: Boolean,
    private val allCountries: List<Country>,
) : BaseViewModel() {

    /**
     * Starts as the full list so an empty screen shows every country. Each filter runs on
     * allCountries, never on the previous result, so narrowing and widening the query both work.
     */
    private val countriesFlow = MutableStateFlow(allCountries)
    val visibleCountries: StateFlow<List<Country>> = countriesFlow

    val uiState: CountrySearchUiState
    val primaryColor: Color

    init {
        // Only the trailing icon's onClick is replaced; if there is no trailing icon, the copy
        // stays null and no clear action exists. The lambda touches uiState through
        // filterCountries, which works because a click can only come after init has assigned
        // uiState.
        val newStyle = style.copy(
            searchFieldStyle = style.searchFieldStyle.copy(
                trailingIcon = style.searchFieldStyle.trailingIcon?.copy(
                    onClick = { filterCountries("", null) },
                ),
            ),
        )

        val inputProps = newStyle.searchFieldStyle

        // The 16dp horizontal and 12dp vertical padding is added on top of whatever padding the
        // mapper produced.
        val textInputStyle = inputFieldStyleMapper.map(inputProps).run {
            copy(padding = padding.padding(horizontal = 16.dp, vertical = 12.dp))
        }

        val state = inputFieldStateMapper.map(inputProps)

        val inputFieldUiState = InputFieldUiState(
            state,
            textInputStyle,
        )
        // The validation label takes its style and state from the top app bar's title style.
        val validationUiState = ValidationUiState(
            textLabelStyleMapper.map(
                style.topAppBarViewStyle.titleStyle,
            ),
            textLabelStateMapper.map(style.topAppBarViewStyle.titleStyle),
        )

        val countryName = textLabelStyleMapper.map(
            style.countryNameStyle,
        )
        val dialingCode = textLabelStyleMapper.map(
            style.dialingCodeStyle,
        )
        val flag = textLabelStyleMapper.map(
            style.emojiStyle,
        )

        val notFoundViewTitle = ValidationUiState(
            textLabelStyle = textLabelStyleMapper.map(
                style.notFoundViewTitleStyle,
            ),
            textLabelState = textLabelStateMapper.map(style.notFoundViewTitleStyle),
        )
        val notFoundViewSubtitle = ValidationUiState(
            textLabelStyle = textLabelStyleMapper.map(
                style.notFoundViewSubtitleStyle,
            ),
            textLabelState = textLabelStateMapper.map(style.notFoundViewSubtitleStyle),
        )

        // The arguments are positional, so their order must match the constructor of
        // CountrySearchUiState.
        uiState = CountrySearchUiState(
            flag,
            countryName,
            dialingCode,
            isEnabled,
            inputFieldUiState,
            validationUiState,
            notFoundViewTitle,
            notFoundViewSubtitle,
            style.topAppBarViewStyle,
            style.primary.toComposeColor(),
            style.background.toComposeColor(),
            style.neutral.toComposeColor(),
        )

        // This is the same conversion of style.primary that is passed into uiState above.
        primaryColor = style.primary.toComposeColor()
    }

    fun filterCountries(query: String, searchType: CountryPickerType?) {
        // The query is written back first so the field shows it, including the empty string sent
        // by the clear icon.
        uiState.inputFieldUiState.inputFieldState.inputTextField.value = query

        countriesFlow.update {
            // A blank query such as "  " restores the full list instead of matching names that
            // start with spaces.
            if (query.isBlank()) {
                allCountries
            } else {
                // Phone searches match dialing codes, and every other case, including a null
                // searchType, matches display names by prefix, ignoring case.
                when {
                    // For example, "44" keeps countries whose dialing code starts with "44".
                    searchType == CountryPickerType.Phone && TextUtils.isDigitsOnly(query) -> allCountries.filter {
                        it.dialingCode.startsWith(query, ignoreCase = true)
                    }

                    // For example, "+44" drops the plus and matches "44"; a lone "+" becomes an
                    // empty prefix and matches every country.
                    searchType == CountryPickerType.Phone && query.startsWith("+") -> allCountries.filter {
                        it.dialingCode.startsWith(
                            query.substring(1),
                            ignoreCase = true,
                        )
                    }

                    else -> allCountries.filter { it.displayName().startsWith(query, ignoreCase = true) }
                }
            }
        }
    }
}
