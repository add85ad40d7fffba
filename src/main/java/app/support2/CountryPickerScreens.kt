/*
 * Shows a country picker inside a picker sheet. The view model's UI state is collected as Compose
 * state and drawn by the picker content, along with the selected country and picker type.
 * Dismissal goes back to the view model, and a chosen country goes straight to the caller's
 * callback.
 */
package app.support2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import app.support.PickerSheets
import com.garvatro.components.interfaces.model.contact.Country
import com.garvatro.components.ui.model.CountryPickerType
import countrypicker.CountryPickerContent
import countrypicker.CountrySearchViewModel

@Composable
fun CountryPickerScreen(
    viewModel: CountrySearchViewModel,
    navController: NavController,
    type: CountryPickerType,
    selectedCountry: Country?,
    onCountrySelected: (Country) -> Unit
) {
    // The screen recomposes whenever the view model's uiState emits, and the picker content reads
    // the current value.
    val uiState = viewModel.uiState.collectAsState()
    // The page title key is built from the type's enum name, so each picker type gets its own
    // title string.
    PickerSheets(
        onDismiss = viewModel::onBottomSheetDismissed,
        navController = navController,
        primaryColor = viewModel.primaryColor,
        pageTitle = "address_country_picker_screen_type_${type.name}",
    ) {
        CountryPickerContent(
            viewModel = viewModel,
            uiState = uiState.value,
            selectedCountry = selectedCountry,
            type = type,
            onCountrySelected = onCountrySelected,
        )
    }
}
