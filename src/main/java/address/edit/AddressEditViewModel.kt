/*
 * Holds the state of an address edit form. It builds the field items from the initial state
 * through the mapper and fills them from any prefilled address, phone, name and email. Two flows
 * keep the country and phone-country fields in step. Init matches the prefilled state code against
 * the selected country's state list, enables the button, and then launches two collectors on
 * viewModelScope. The country collector clears that state when the country changes to one with a
 * state list and rewrites the country text. The other collector writes flag and dialing code into
 * the phone's country field.
 */
package address.edit

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.addressfields.AddressFieldUtils
import app.mapping.Mapper
import component.state.CardDesignState
import com.garvatro.address.model.AddressEditScreenStyle
import com.garvatro.address.model.AddressEditState
import com.garvatro.address.model.AddressFieldItem
import com.garvatro.address.model.Australia
import com.garvatro.address.model.ButtonViewItem
import com.garvatro.address.model.Canada
import com.garvatro.address.model.State
import com.garvatro.address.model.US
import com.garvatro.address.model.validation.contract.AddressValidator
import com.garvatro.components.interfaces.model.AddressField
import com.garvatro.components.interfaces.model.contact.Address
import com.garvatro.components.interfaces.model.contact.Country
import com.garvatro.components.interfaces.model.contact.Phone
import com.garvatro.components.ui.utils.extensions.Utils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class AddressEditViewModel(
    initialState: AddressEditState,
    addressFieldMapper: Mapper,
    private val buttonViewItem: ButtonViewItem,
    private val titleViewItem: CardDesignState,
    private val addressValidator: AddressValidator,
    private val onCompleted: ((AddressEditResult) -> Unit)?,
    private val rtl: Boolean,
    private val addressEditScreenStyle: AddressEditScreenStyle,
) : ViewModel() {

    /**
     * The mapper runs once, on first read, and init, both collectors and setFieldValue all write
     * into this same map. LazyThreadSafetyMode.NONE does no locking, so the first read has to come
     * from a single thread.
     */
    private val fieldItemsLazy by lazy(LazyThreadSafetyMode.NONE) {
        addressFieldMapper(initialState)
    }

    /**
     * Reading the lazy here runs the mapper during construction, before the init block.
     */
    private val fieldItems: List<AddressFieldItem> = fieldItemsLazy.map { it.value }

    private val editState =
        MutableStateFlow(initialState)

    /**
     * Starts from the prefilled address country passed through Utils.getDeviceCountry; with no
     * prefilled address the argument is null.
     */
    private val selectedCountry = MutableStateFlow(
        value = Utils.getDeviceCountry(
            initialState.prefilledData?.address?.country
        )
    )

    private val countryState: StateFlow<Country> = selectedCountry

    /**
     * Uses the prefilled phone's country when there is one, otherwise the address country above,
     * so selectedCountry must be declared first.
     */
    private val selectedStateFlow = MutableStateFlow(
        value = Utils.getDeviceCountry(
            initialState.prefilledData?.phone?.country ?: selectedCountry.value
        )
    )

    private val stateFlow: StateFlow<Country> = selectedStateFlow

    /**
     * Eagerly starts collecting at once in viewModelScope, and initialValue runs the same
     * membership test so the value is correct before the first emission.
     */
    private val stateOutput = countryState.map {
        it in AddressFieldUtils.countriesWithStates
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = (countryState.value in AddressFieldUtils.countriesWithStates)
    )

    /**
     * Assigned in init because its value depends on looking up the prefilled state code.
     */
    private val selectedStateItem: MutableState<State?>

    init {
        val items = fieldItemsLazy

        val address = initialState.prefilledData?.address
        // A code with no matching entry, or a country other than these three, leaves no state
        // selected.
        val selectedState: State? = when (selectedCountry.value) {
            Country.UNITED_STATES_OF_AMERICA ->
                US.entries.find { it.code == address?.state }

            Country.CANADA ->
                Canada.entries.find { it.code == address?.state }

            Country.AUSTRALIA ->
                Australia.entries.find { it.code == address?.state }

            else -> null
        }

        selectedStateItem = mutableStateOf(selectedState)

        // Runs only when prefilled data exists; setEmail is called even when email is null.
        initialState.prefilledData?.apply {
            // The address fields are left empty when prefilled data is present but its address is null.
            address?.let { items.setAddress(it) }
            phone?.let { items.setPhone(it) }

            name?.let {
                items.setFirstName(it.firstName)
                items.setLastName(it.lastName)
            }

            items.setEmail(email)
        }
        // The button is enabled whether or not anything was prefilled.
        buttonViewItem.state.isEnabled.value = true

        // Each collect never returns, so the two need separate coroutines; in one coroutine the
        // second collect would never start.
        viewModelScope.launch {
            collectCountry()
        }

        viewModelScope.launch {
            collectState()
        }
    }

    /**
     * Also rewrites the country field's text on every emission, including the first one at start.
     */
    private suspend fun collectCountry() {
        var previousCountry = countryState.value
        countryState.collect {
            // A StateFlow emits its current value on collect, so this also runs once at start; the
            // state chosen in init is only cleared once the country actually changes.
            if (it != previousCountry && countryState.value in AddressFieldUtils.countriesWithStates) {
                selectedStateItem.value = null
            }
            previousCountry = it
            fieldItemsLazy.setCountry(countryState.value)
        }
    }

    private suspend fun collectState() {
        // Does nothing when the phone field is missing or is not a Phone item.
        stateFlow.collect { country ->
            (fieldItemsLazy[AddressField.Companion.Name.Phone] as? AddressFieldItem.Phone)?.countryState?.apply {
                inputFieldState.text.value = country.emoji() + "  +" + country.dialingCode
            }
        }
    }

    private fun Map<AddressField.Companion.Name, AddressFieldItem>.setAddressLine1(line: String?) =
        this.setText(AddressField.Companion.Name.AddressLine1, line)

    private fun Map<AddressField.Companion.Name, AddressFieldItem>.setAddressLine2(line: String?) =
        this.setText(AddressField.Companion.Name.AddressLine2, line)

    private fun Map<AddressField.Companion.Name, AddressFieldItem>.setCity(city: String?) =
        this.setText(AddressField.Companion.Name.City, city)

    private fun Map<AddressField.Companion.Name, AddressFieldItem>.setState(state: String?) =
        this.setText(AddressField.Companion.Name.State, state)

    private fun Map<AddressField.Companion.Name, AddressFieldItem>.setZip(zip: String?) =
        this.setText(AddressField.Companion.Name.Zip, zip)

    /**
     * A missing country field, or one that is not Standard, is skipped.
     */
    private fun Map<AddressField.Companion.Name, AddressFieldItem>.setCountry(country: Country) {
        (this[AddressField.Companion.Name.Country] as? AddressFieldItem.Standard)?.state?.apply {
            inputFieldState.text.value = country.emoji() + "  " + country.displayName()
        }
    }

    private fun Map<AddressField.Companion.Name, AddressFieldItem>.setPhone(phone: String?) =
        this.setText(AddressField.Companion.Name.Phone, phone)

    private fun Map<AddressField.Companion.Name, AddressFieldItem>.setFirstName(name: String?) =
        this.setText(AddressField.Companion.Name.FirstName, name)

    private fun Map<AddressField.Companion.Name, AddressFieldItem>.setLastName(name: String?) =
        this.setText(AddressField.Companion.Name.LastName, name)

    private fun Map<AddressField.Companion.Name, AddressFieldItem>.setEmail(email: String?) =
        this.setText(AddressField.Companion.Name.Email, email)

    /**
     * Writes the number, then the phone country text in the same flag and "+" dialing-code format
     * that collectState uses.
     */
    private fun Map<AddressField.Companion.Name, AddressFieldItem>.setPhone(phone: Phone?) {
        if (phone == null) {
            return
        }

        setPhone(phone.number)
        val country = phone.country
        (this[AddressField.Companion.Name.Phone] as? AddressFieldItem.Phone)?.countryState?.apply {
            inputFieldState.text.value = country.emoji() + "  +" + country.dialingCode
        }
    }

    private fun Map<AddressField.Companion.Name, AddressFieldItem>.setAddress(address: Address) {
        setAddressLine1(address.addressLine1)
        setAddressLine2(address.addressLine2)
        setCity(address.city)

        // Show the state's display name where the country has a known state list
        val stateValue = when (address.country) {
            // A code with no matching entry, or a country without a state list, falls back to the
            // raw state text through the elvis.
            Country.AUSTRALIA -> Australia.entries.find { it.code == address.state }?.displayName
            Country.CANADA -> Canada.entries.find { it.code == address.state }?.displayName
            Country.UNITED_STATES_OF_AMERICA -> US.entries.find { it.code == address.state }?.displayName
            else -> null
        } ?: address.state

        // For the country in zipWithoutDashCountry, dashes are removed, so "12345-6789" becomes
        // "123456789". Other countries keep the zip unchanged, and a null zip stays null.
        val zipValue = if (address.country == AddressFieldUtils.zipWithoutDashCountry) {
            address.zip?.replace("-", "")
        } else {
            address.zip
        }
        setState(stateValue)
        setZip(zipValue)

        setCountry(address.country)
    }

    private fun Map<AddressField.Companion.Name, AddressFieldItem>.setText(name: AddressField.Companion.Name, text: String?) =
        AddressFieldUtils.setFieldText(this, name, text)

    /**
     * Only Standard items change; absent names and items of other kinds are ignored.
     */
    fun setFieldValue(name: AddressField.Companion.Name, value: String?) {
        (fieldItemsLazy[name] as? AddressFieldItem.Standard)?.state?.inputFieldState?.text?.value = value
    }

    companion object {
        private val NON_DIGIT_REGEX = Regex("[^0-9]")
    }
}
