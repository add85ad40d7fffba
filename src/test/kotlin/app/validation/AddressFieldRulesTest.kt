/*
 * Runs RequiredFieldValidator and EmailValidator on FieldValidationRequest values and reduces each
 * result to "ok" or to the error's code and message, so every case is a single string comparison.
 */
package app.validation

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.card.result.Failure
import app.card.result.Success
import app.card.result.ValidationResult
import com.garvatro.address.model.validation.FieldValidationRequest
import com.garvatro.address.model.validation.OperationsError
import localisation.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The address form's field rules: required fields and the e-mail format. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressFieldRulesTest {

    /**
     * Resource provider on the Robolectric application context, with a null first constructor
     * argument and getTranslationKey overridden to return null for every resource id.
     */
    private val resources = object : ResourceProvider(null, ApplicationProvider.getApplicationContext()) {
        override fun getTranslationKey(resourceId: Int) = null
    }

    /**
     * A Failure whose error is not an OperationsError makes the cast throw, which fails the test.
     */
    private fun outcome(result: ValidationResult): String = when (result) {
        is Success -> "ok"
        is Failure -> (result.error as OperationsError).let { "${it.code} ${it.message}" }
    }

    @Test
    fun aRequiredFieldMustBeFilledAndAnOptionalOneMayStayEmpty() {
        val required = RequiredFieldValidator(resources)
        // A value of only whitespace fails as missing, while setting the second request argument
        // to true lets an empty value pass.
        assertEquals("ValidationError:1000 This field is required", outcome(required.validate(FieldValidationRequest(" ", false))))
        assertEquals("ok", outcome(required.validate(FieldValidationRequest("", true))))
        assertEquals("ok", outcome(required.validate(FieldValidationRequest("1 Main St", false))))
    }

    @Test
    fun anEmailIsCheckedOnlyOnceTyped() {
        val email = EmailValidator(resources)
        // An empty value passes the e-mail rule, so the format is judged only once something is
        // typed; an address that stops after the at sign fails.
        assertEquals("ok", outcome(email.validate(FieldValidationRequest("", false))))
        assertEquals("ok", outcome(email.validate(FieldValidationRequest("ada@example.com", false))))
        assertEquals("ValidationError:1006 Enter a valid email address", outcome(email.validate(FieldValidationRequest("ada@", false))))
    }
}
