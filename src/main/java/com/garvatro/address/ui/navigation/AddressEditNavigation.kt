/*
 * Builds the address-editing flow as a navigation graph with three destinations: the edit form, a
 * country picker and a state picker. Styles and strings from the DI component feed the view model
 * factories. The three view models are created outside the NavHost, so they are scoped to the
 * enclosing owner and every destination shares the same instances. Picks made in either picker are
 * written back into the address edit view model, and an address-country pick also rebuilds the
 * state picker's list.
 */
package com.garvatro.address.ui.navigation

import addressedit.RenderAddressEditRoute
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import button.ButtonStyle
import buttonfactory.createInputField
import com.garvatro.address.R
import com.garvatro.address.di.AddressDIComponent
import com.garvatro.address.model.AddressEditScreenStyle
import com.garvatro.address.model.AddressEditState
import com.garvatro.components.interfaces.model.AddressField
import com.garvatro.components.interfaces.model.contact.ContactData
import com.garvatro.components.interfaces.uicustomisation.font.FontName
import com.garvatro.components.ui.model.CountryPickerType
import com.garvatro.components.ui.utils.extensions.Utils
import countryfactory.CountrySearchViewModelFactory
import countrypicker.CountrySearchScreen
import countrypicker.CountrySearchViewModel
import address.edit.AddressEditViewModel
import address.edit.AddressEditViewModelFactory
import kotlinx.coroutines.flow.update
import app.address.picker.StatePickerViewModel
import app.address.picker.StatePickerViewModelFactory
import statepickerview.ShowStatePicker
import style.Padding
import style.TextViewItem

/**
 * onContactDataReady is not called here; it is handed to the address edit view model factory as
 * its callback.
 */
@Composable
internal fun AddressEditScreen(
    addressState: AddressEditState,
    diComponent: AddressDIComponent,
    onContactDataReady: (ContactData) -> Unit,
    title: String,
) {
    val navController = rememberNavController()
    val styleUtils = diComponent.styleUtils()
    val subHeadingStyle: TextViewItem = styleUtils.textStyleUtils.createSubheading(title)
    // The background comes from a Utils extension on the design tokens, so it needs the
    // with(Utils) scope.
    val background = with(Utils) { styleUtils.designTokens.backgroundColor() }
    // Each token is read through safe calls, so any missing design token reaches createInputField
    // as null. The disabled colour is taken from the success token.
    val addressEditButtonStyle: ButtonStyle = with(styleUtils) {
        val label = resourceProvider.getString(R.string.button_add_address)
        val labelColor = designTokens?.colorTokens?.colorInverse
        val buttonColor = designTokens?.colorTokens?.colorAction
        val font = designTokens?.fonts?.get(FontName.Button)
        val cornerRadius = designTokens?.borderButtonRadius
        val disabledColor = designTokens?.colorTokens?.colorSuccess
        createInputField(
            label = label,
            buttonColor = buttonColor,
            labelColor = labelColor,
            disabledButtonColor = disabledColor,
            cornerRadius = cornerRadius,
            font = font,
            padding = Padding(
                top = 20,
                left = 12,
                right = 16,
                bottom = 16,
            ),
            height = 50,
        )
    }
    val addressEditButtonDescription =
        styleUtils.resourceProvider.getString(R.string.address_edit_button_description)
    val addressEditScreenStyle = AddressEditScreenStyle(
        subHeadingStyle = subHeadingStyle,
        background = background,
        addressEditButtonStyle = addressEditButtonStyle,
        addressEditButtonDescriptionLabel = addressEditButtonDescription,
    )
    // viewModel() calls the factory only when no instance exists yet for this owner. Later
    // recompositions with a new addressState or callback do not reach an existing
    // AddressEditViewModel.
    val addressEditViewModel = viewModel<AddressEditViewModel>(
        factory = AddressEditViewModelFactory(
            uiState = addressState,
            componentData = diComponent,
            screenStyle = addressEditScreenStyle,
            validator = diComponent.addressValidator(),
            callback = onContactDataReady
        )
    )

    val countryPickerStyle = diComponent.countryPickerStyleUtils().createCountryPickerStyle()
    val countrySearchViewModel = viewModel<CountrySearchViewModel>(
        factory = CountrySearchViewModelFactory(
            diComponent,
            countryPickerStyle
        )
    )

    // The chain yields null when there is no prefilled data, no address, or no country.
    val selectedPrefilledAddressCountry =
        addressState.prefilledData?.address?.country

    val selectedCountry = Utils.getDeviceCountry(selectedPrefilledAddressCountry)

    // The state picker starts with the country worked out above. Later changes come only from
    // onCountrySelected below.
    val statePickerViewModel = viewModel<StatePickerViewModel>(
        factory = StatePickerViewModelFactory(diComponent, selectedCountry)
    )

    // Collected as Compose state so that the picker destination reads the current country each
    // time it recomposes.
    val selectedCountryState = addressEditViewModel.selectedCountry.collectAsState()
    val countryState = addressEditViewModel.countryState.collectAsState()

    NavHost(
        navController = navController,
        startDestination = Screen.AddressEdit.route,
    ) {
        composable(route = Screen.AddressEdit.route) {
            RenderAddressEditRoute(
                navController = navController,
                viewModel = addressEditViewModel
            )
        }
        // The picker type comes from the typed route. It decides which stored country is
        // preselected and which one a pick overwrites.
        composable<Screen.CountryPicker> { backStackEntry ->
            val type = backStackEntry.toRoute<Screen.CountryPicker>().type
            CountrySearchScreen(
                viewModel = countrySearchViewModel,
                navController = navController,
                type = type,
                selectedCountryParam = when (type) {
                    // Phone picks use the calling-code country and Address picks use the address
                    // country, so the two choices stay independent.
                    CountryPickerType.Phone -> countryState.value
                    CountryPickerType.Address -> selectedCountryState.value
                },
                onCountrySelected = { country ->
                    // A newly picked country reloads the list of states offered by the state picker
                    if (type == CountryPickerType.Address && statePickerViewModel.selectedCountry.value != country) {
                        // The country is set before the states list is rebuilt. The guard skips
                        // the rebuild when the same country is picked again. This runs only for
                        // Address picks.
                        statePickerViewModel.selectedCountry.value = country
                        statePickerViewModel.states.update { StatePickerViewModel.statesFor(country) }
                    }
                    when (type) {
                        // A phone-country pick changes only that value and leaves the address
                        // fields as they are.
                        CountryPickerType.Phone -> addressEditViewModel.mutableCountryState.update { country }
                        // Changing the address country clears State and Zip, so values entered for
                        // the previous country are not kept. For example, after a switch from one
                        // country to another, both fields are empty again.
                        CountryPickerType.Address -> {
                            addressEditViewModel.mutableSelectedCountry.update { country }
                            addressEditViewModel.setFieldValue(AddressField.Companion.Name.State, "")
                            addressEditViewModel.setFieldValue(AddressField.Companion.Name.Zip, "")
                        }
                    }
                },
            )
        }
        composable<Screen.StatePicker> {
            // The delegated read gives the currently chosen state item, or whatever value the view
            // model holds when none has been chosen, and the picker uses it as the preselection.
            val stateItem by addressEditViewModel.selectedStateItem
            // A pick writes the state's display name into the State field and also stores the
            // whole item, so reopening the picker highlights it.
            ShowStatePicker(
                viewModel = statePickerViewModel,
                navController = navController,
                selectedState = stateItem,
                onStateSelected = { selectedState ->
                    addressEditViewModel.setFieldValue(
                        AddressField.Companion.Name.State,
                        selectedState.displayName
                    )

                    addressEditViewModel.selectedStateItem.value = selectedState
                },
            )
        }
    }
}
