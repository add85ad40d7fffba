package flow.builder

import com.garvatro.components.interfaces.model.DisplayCvvConfiguration
import com.garvatro.components.interfaces.model.contact.ContactData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the payer has entered in the card form, and how the form shows it; the form's fields write
 * here, and the token request is built from it (ResourceUtils.buildTokenRequest).
 *
 * @param cvvConfiguration whether the merchant asks for the security code; null counts as SHOW
 */
class CardFormState(private val cvvConfiguration: DisplayCvvConfiguration? = null) {
    val cardNumber = MutableStateFlow("")

    /** MMYY, or MYY when the month has one digit. */
    val expiryDate = MutableStateFlow("")
    val cvv = MutableStateFlow("")
    val holderName = MutableStateFlow<String?>(null)
    val billingContact = MutableStateFlow<ContactData?>(null)

    val isCvvEnabled = MutableStateFlow(true)
    val isCvvSkipAllowed = MutableStateFlow(false)
    val isSaveCardChecked = MutableStateFlow(false)
    val isFormVisible = MutableStateFlow(true)
    val isFormReady = MutableStateFlow(false)
    val isCardHidden = MutableStateFlow(false)

    fun getCvvConfiguration(): DisplayCvvConfiguration? = cvvConfiguration
}
