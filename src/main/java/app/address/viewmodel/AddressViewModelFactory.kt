/*
 * Builds view models for the address flow, and the only class it can build is
 * CountrySearchViewModel. It takes the mappers and the right-to-left flag from the DI component,
 * and the style from its constructor.
 */
package app.address.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvatro.address.di.AddressDIComponent
import countrypicker.CountrySearchViewModel
import style.AddressStyle

class AddressViewModelFactory(
    private val diComponent: AddressDIComponent,
    private val style: AddressStyle
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check passes when the requested class is CountrySearchViewModel or one of its
        // supertypes.
        if (modelClass.isAssignableFrom(CountrySearchViewModel::class.java)) {
            // The cast is unchecked because T is erased at runtime, so its correctness rests on
            // the check above.
            @Suppress("UNCHECKED_CAST")
            return CountrySearchViewModel(
                inputFieldStateMapper = diComponent.inputFieldStateMapper(),
                inputFieldStyleMapper = diComponent.inputFieldStyleMapper(),
                textLabelUiStyleMapper = diComponent.textLabelViewStyleMapper(),
                textLabelUiStateMapper = diComponent.textLabelStateMapper(),
                style = style,
                isRTL = diComponent.isRTL(),
                defaultCountries = CountrySearchViewModel.defaultCountries
            ) as T
        }
        // A request for any other class fails here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
