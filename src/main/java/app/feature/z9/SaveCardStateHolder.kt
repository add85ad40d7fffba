/*
 * Builds the save-card view state from optional customer data and the style provider's items, and
 * exposes it as a read-only StateFlow. The initial state is built with no customer. Email and
 * phone values are validated first. Those results, together with shouldPrefill, then set the four
 * show and hide flags. Input items are filled and their errors cleared, and the prefilled text
 * items get the email and the formatted phone text.
 */
package app.feature.z9

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.garvatro.components.rememberme.model.CustomerInfo
import com.garvatro.components.ui.utils.extensions.Utils
import core.CountryLists
import core.JwtTokenEncoder
import component.state.InputFieldState
import app.checkout.error.LogDetails
import logging.Logger
import styles.StyleProvider
import viewitem.InputViewItem
import viewitem.TextViewItem
import viewstyle.TextViewStyle

@Suppress("LongParameterList")
class SaveCardStateHolder(
    val isRememberMeEnabled: Boolean,
    val styleProvider: StyleProvider,
    jwtTokenEncoder: JwtTokenEncoder,
    val onStateChanged: ((SaveCardViewState) -> Unit)?,
    val logger: Logger,
    val logDetails: LogDetails,
    val shouldPrefill: Boolean
) {

    /**
     * Built with no customer, so phoneNumber is null and hasPhone is false, email is null, all
     * four show and hide flags are false, and the country comes from getDeviceCountry(null).
     */
    val mutableState = MutableStateFlow(buildViewState())
    val state = mutableState.asStateFlow()

    companion object {
        // Empties the error text and hides the error, so a freshly built field never starts in an
        // error state.
        fun resetFields(inputState: InputFieldState) {
            inputState.errorState.text.value = ""
            inputState.errorState.isVisible.value = false
        }
    }

    fun buildViewState(customerInfo: CustomerInfo? = null): SaveCardViewState {
        val phoneCountry = customerInfo?.phoneCountry
        // The customer's phone country is passed only when it is in the supported list; otherwise
        // null is passed.
        val deviceCountry = Utils.getDeviceCountry(
            if (phoneCountry in CountryLists.supportedPhoneCountries) phoneCountry else null
        )
        val rawEmail = customerInfo?.email ?: ""
        // An email is kept only when it is non-empty and matches the pattern; otherwise it becomes
        // null and the field starts empty.
        val email = if (rawEmail.length > 0 && D2.c_2.a.matcher(rawEmail).matches()) rawEmail else null
        val rawPhoneNumber = customerInfo?.phoneNumber ?: ""
        // Only a non-empty, digits-only phone number is kept.
        val phoneNumber =
            if (rawPhoneNumber.length > 0 && rawPhoneNumber.all { Character.isDigit(it) }) rawPhoneNumber else null
        val customerPhoneCountry = customerInfo?.phoneCountry
        // A phone number needs both a supported country and a digits-only number; a valid number
        // with an unsupported country gives hasPhone false.
        val hasPhone = (if (customerPhoneCountry in CountryLists.supportedPhoneCountries) customerPhoneCountry else null) != null &&
            phoneNumber != null
        // With shouldPrefill true and a valid email, hideEmailField is true and
        // showPrefilledEmailView is false; with shouldPrefill false, the reverse holds. So show
        // and hide are never both true.
        val hideEmailField = shouldPrefill && email != null
        val hidePhoneField = shouldPrefill && hasPhone
        val showPrefilledEmailView = email != null && !hideEmailField
        val showPrefilledPhoneView = hasPhone && !hidePhoneField
        val provider = styleProvider
        val saveCardLabelItem = provider.saveCardLabelItem.copy()
        val emailViewItem = InputViewItem.copyOf(provider.emailViewItem)
        val emailInputState = emailViewItem.inputState
        emailInputState.valueState.text.value = email ?: ""
        resetFields(emailInputState)
        val phoneNumberViewItem = InputViewItem.copyOf(provider.phoneNumberViewItem)
        val phoneInputState = phoneNumberViewItem.inputState
        // The number is written only when hasPhone holds, so a number whose country is unsupported
        // is dropped.
        phoneInputState.valueState.text.value = (if (hasPhone) phoneNumber else null) ?: ""
        resetFields(phoneInputState)
        val countryCodeViewItem = InputViewItem.copyOf(provider.countryCodeViewItem)
        val countryInputState = countryCodeViewItem.inputState
        // The country code field is filled from the resolved device country.
        countryInputState.valueState.text.value = Utils.buildPhoneCountryText(deviceCountry, isRememberMeEnabled)
        resetFields(countryInputState)
        val prefilledEmailLabelViewItem = provider.prefilledEmailLabelViewItem
        val emailTextStyle = provider.textStyleMapper.map(provider.prefilledTextStyle) as TextViewStyle
        // The email and phone text items each take their text state from a separate
        // createTextState call.
        val emailTextState = provider.textStateFactory.createTextState(provider.prefilledTextStyle)
        val prefilledEmailTextViewItem = TextViewItem(emailTextStyle, emailTextState)
        emailTextState.text.value = email ?: ""
        val prefilledPhoneLabelViewItem = provider.prefilledPhoneLabelViewItem
        val phoneTextStyle = provider.textStyleMapper.map(provider.prefilledTextStyle) as TextViewStyle
        val phoneTextState = provider.textStateFactory.createTextState(provider.prefilledTextStyle)
        val prefilledPhoneTextViewItem = TextViewItem(phoneTextStyle, phoneTextState)
        if (hasPhone) {
            phoneTextState.text.value =
                Utils.buildPhoneCountryText(deviceCountry, isRememberMeEnabled, false) + " " + phoneNumber
        }
        // The edit label text is read from stringProvider by resource id.
        val editLabelViewItem = provider.textViewItemOf(provider.stringProvider.getString(2131886656))
        // A freshly built state is always unchecked.
        return SaveCardViewState(
            isChecked = false,
            saveCardLabelItem = saveCardLabelItem,
            emailViewItem = emailViewItem,
            phoneNumberViewItem = phoneNumberViewItem,
            countryCodeViewItem = countryCodeViewItem,
            prefilledEmailLabelViewItem = prefilledEmailLabelViewItem,
            prefilledEmailTextViewItem = prefilledEmailTextViewItem,
            prefilledPhoneLabelViewItem = prefilledPhoneLabelViewItem,
            prefilledPhoneTextViewItem = prefilledPhoneTextViewItem,
            editLabelViewItem = editLabelViewItem,
            showPrefilledEmailView = showPrefilledEmailView,
            showPrefilledPhoneView = showPrefilledPhoneView,
            hideEmailField = hideEmailField,
            hidePhoneField = hidePhoneField,
            country = deviceCountry
        )
    }
}
