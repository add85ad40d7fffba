/*
 * Builds the state picker view model for one country. It takes its mappers from the address DI
 * component and assembles its style from the default address styles and a top bar titled with a
 * resource string. A request for any other class fails with IllegalArgumentException.
 */
package app.address.picker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvatro.address.di.AddressDIComponent
import com.garvatro.address.model.StatePickerStyle
import com.garvatro.components.interfaces.model.contact.Country

internal class StatePickerViewModelFactory(
    private val diComponent: AddressDIComponent,
    private val country: Country?
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself, and the unchecked
        // cast still holds because the created instance is of that type.
        if (modelClass.isAssignableFrom(StatePickerViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return StatePickerViewModel(
                inputFieldStateMapper = diComponent.inputFieldStateMapper(),
                inputFieldStyleMapper = diComponent.inputFieldStyleMapper(),
                textLabelStyleMapper = diComponent.textLabelViewStyleMapper(),
                textLabelStateMapper = diComponent.textLabelStateMapper(),
                style = diComponent.styleUtils().run {
                    // The state label, search field, not-found and color styles are passed by
                    // position, so their order must match the StatePickerStyle constructor.
                    val addressStyle = defaultStyles.addressStyle()
                    StatePickerStyle(
                        addressStyle.stateNameStyle,
                        addressStyle.stateIsoCodeStyle,
                        addressStyle.stateSearchFieldStyle,
                        addressStyle.stateNotFoundTitleStyle,
                        addressStyle.stateNotFoundSubtitleStyle,
                        // Top bar titled with a string resource
                        topAppBarStyleFactory.create(stringProvider.getString(2131886624)),
                        addressStyle.stateContainerColor,
                        addressStyle.stateSelectedRadioButtonColor,
                        addressStyle.stateUnSelectedRadioButtonColor
                    )
                },
                country = country
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
