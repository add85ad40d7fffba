/*
 * Creates AddressEditViewModel for a ViewModelProvider. It builds the title and button items from
 * the screen style, using mappers taken from the DI component. Each item pairs a style and a state
 * mapped from one source: the top app bar style's a for the title, and buttonStyle for the button.
 * Each call builds new items and a new view model. Any other requested class is rejected with
 * IllegalArgumentException.
 */
package address.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewitems.CardDesignState
import com.garvatro.address.di.AddressDIComponent
import com.garvatro.address.model.AddressEditScreenStyle
import com.garvatro.address.model.AddressEditState
import com.garvatro.address.model.ButtonViewItem
import com.garvatro.address.model.validation.contract.AddressValidator

internal class AddressEditViewModelFactory(
    private val initialState: AddressEditState,
    private val diComponent: AddressDIComponent,
    private val addressEditScreenStyle: AddressEditScreenStyle,
    private val addressValidator: AddressValidator,
    private val onCompleted: ((AddressEditResult) -> Unit)?,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts requests for a supertype of AddressEditViewModel, and the
        // unchecked cast at the end relies on this check.
        if (modelClass.isAssignableFrom(AddressEditViewModel::class.java)) {
            val buttonState = diComponent.textLabelStateMapper().map(
                addressEditScreenStyle.topAppBarViewStyle.a
            )
            val buttonStyle = diComponent.textLabelViewStyleMapper().map(
                addressEditScreenStyle.topAppBarViewStyle.a
            )
            val titleItem = CardDesignState(
                style = buttonStyle,
                state = buttonState,
            )

            val buttonInternalState = diComponent.buttonStateMapper().map(
                addressEditScreenStyle.buttonStyle
            )
            val buttonStyle2 = diComponent.buttonStyleMapper().map(
                addressEditScreenStyle.buttonStyle
            )
            val buttonViewItem = ButtonViewItem(
                style = buttonStyle2,
                state = buttonInternalState
            )
            // The field mapper and the RTL flag are read from the DI component at the moment of
            // creation.
            return AddressEditViewModel(
                initialState = initialState,
                addressFieldMapper = diComponent.addressFieldMapper(),
                buttonViewItem = buttonViewItem,
                titleViewItem = titleItem,
                addressValidator = addressValidator,
                onCompleted = onCompleted,
                rtl = diComponent.isRTL(),
                addressEditScreenStyle = addressEditScreenStyle,
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
