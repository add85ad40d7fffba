/*
 * Tests CardValidator, built from expiry, field and card-number validators that share one resource
 * provider. Full card numbers resolve to a CardScheme or to a single card-number error, and
 * partial input resolves to a scheme alone. Security codes are checked against the length their
 * scheme allows. Results are reduced to the Success value or to the ValidationException's code and
 * message.
 */
package app.validation2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.card.result.Failure
import app.card.result.Success
import app.card.result.ValidationResult
import app.cardform.number.CardNumberValidationInput
import cardnumber.CardNumberValidator
import com.garvatro.components.ui.model.CardScheme
import cvv.CvvValidationRequest
import forms.FieldValidator
import localisation.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import validation.ValidationException

/** Card number and security code rules of the card form, through its CardValidator. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardValidatorTest {

    private val resources = object : ResourceProvider(null, ApplicationProvider.getApplicationContext()) {
        override fun getTranslationKey(resourceId: Int) = null
    }
    /**
     * The tests reach cardNumberValidator and cvvValidator through this instance, so they depend
     * on CardValidator exposing both.
     */
    private val validator = CardValidator(ExpiryDateValidator(resources), FieldValidator(resources), CardNumberValidator(resources))

    private fun outcome(result: ValidationResult): Any = when (result) {
        is Success -> result.value
        is Failure -> (result.error as ValidationException).let { "${it.code} ${it.message}" }
    }

    @Test
    fun aCardNumberNeedsItsSchemesLengthAndCheckDigit() {
        // With both extra arguments null, a number starting with 4 resolves to VISA; when the two
        // strings are supplied, the next number is expected to resolve to CARTES_BANCAIRES
        // instead.
        assertEquals(CardScheme.VISA, outcome(validator.validate("4242424242424242", null, null)))
        assertEquals(CardScheme.AMERICAN_EXPRESS, outcome(validator.validate("378282246310005", null, null)))
        assertEquals(CardScheme.MASTERCARD, outcome(validator.validate("2223003122003222", null, null)))
        assertEquals(CardScheme.CARTES_BANCAIRES, outcome(validator.validate("4035501000000008", "Cartes Bancaires", "visa")))
        val invalid = "ValidationError:1003 Enter a valid card number"
        // Three different faults share one message: a changed last digit, only 12 digits, and 16
        // digits on a number whose 15-digit form was valid.
        assertEquals(invalid, outcome(validator.validate("4242424242424241", null, null)))
        assertEquals(invalid, outcome(validator.validate("424242424242", null, null)))
        assertEquals(invalid, outcome(validator.validate("3782822463100051", null, null)))
        // While the payer types, only the scheme is read.
        assertEquals(CardScheme.MASTERCARD, outcome(validator.cardNumberValidator.validate(CardNumberValidationInput("5555", true, null, null))))
        // When the input's second argument is true, only the prefix is read: "5555" is already
        // MASTERCARD, and an unrecognised "9" gives UNKNOWN rather than an error.
        assertEquals(CardScheme.UNKNOWN, outcome(validator.cardNumberValidator.validate(CardNumberValidationInput("9", true, null, null))))
    }

    @Test
    fun aSecurityCodeHasTheLengthOfItsScheme() {
        fun cvv(code: String, scheme: CardScheme) = outcome(validator.cvvValidator.validate(CvvValidationRequest(code, scheme)))
        assertEquals(Unit, cvv("123", CardScheme.VISA))
        assertEquals(Unit, cvv("1234", CardScheme.AMERICAN_EXPRESS))
        // An empty code passes for MAESTRO, while the same empty code fails for VISA in the loop
        // below.
        assertEquals(Unit, cvv("", CardScheme.MAESTRO))
        val invalid = "ValidationError:1004 Enter a valid security code"
        // Three digits fail for AMERICAN_EXPRESS, which passed with four, and a letter or a fourth
        // digit fails for VISA and MASTERCARD.
        for ((code, scheme) in listOf("123" to CardScheme.AMERICAN_EXPRESS, "" to CardScheme.VISA, "12a" to CardScheme.VISA, "1234" to CardScheme.MASTERCARD)) {
            assertEquals(invalid, cvv(code, scheme))
        }
    }
}
