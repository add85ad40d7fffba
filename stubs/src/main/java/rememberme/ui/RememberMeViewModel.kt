// Stand-in for the remember-me KMP SDK's phone entry view model (no registry serves the SDK): only the members
// app.buy.ViewModelFactory's remember-me branch (kind 6) calls.
package rememberme.ui

import androidx.lifecycle.ViewModel
import mappers.InputFieldStateMapper
import mappers.TextLabelStateMapper
import mapping.Mapper
import picker.CountryPickerStyle

/** The remember-me phone entry's view model: the mappers and styles of its fields and the countries offered. */
class RememberMeViewModel(
    val inputFieldStateMapper: InputFieldStateMapper,
    val inputFieldStyleMapper: Mapper,
    val textLabelViewStyleMapper: Mapper,
    val textLabelStateMapper: TextLabelStateMapper,
    val countryPickerStyle: CountryPickerStyle,
    val isRtl: Boolean,
    val countries: List<String>,
) : ViewModel()
