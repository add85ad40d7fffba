/*
 * Writes each emitted Country into the phone field's country label, formatted by
 * Utils.buildPhoneCountryText with the view model's phone country config. If the field map holds
 * no Phone item under the Phone key, the value is dropped.
 */
package address.ui

import address.edit.AddressEditViewModel
import com.garvatro.address.model.AddressFieldItem
import com.garvatro.components.interfaces.model.AddressField
import com.garvatro.components.interfaces.model.contact.Country
import com.garvatro.components.ui.utils.extensions.Utils
import kotlinx.coroutines.flow.FlowCollector

class PhoneCountryCollector(
    private val viewModel: AddressEditViewModel
): FlowCollector<Country> {
    override suspend fun emit(value: Country) {
        val phoneItem = viewModel.fieldItemMap[AddressField.Companion.Name.Phone] as? AddressFieldItem.Phone ?: return
        phoneItem.countryState.label.text.value =
            Utils.buildPhoneCountryText(value, viewModel.phoneCountryTextConfig)
    }
}
