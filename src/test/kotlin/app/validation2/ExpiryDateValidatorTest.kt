/*
 * Checks parseExpiryYear: "27" reads as 2027 and "2031" passes through unchanged, while every
 * other shape throws a ValidationException with one fixed message.
 */
package app.validation2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.errors.ValidationException
import localisation.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpiryDateValidatorTest {

    private val validator = ExpiryDateValidator(
        object : ResourceProvider(null, ApplicationProvider.getApplicationContext()) {
            override fun getTranslationKey(resourceId: Int) = null
        }
    )

    @Test
    fun readsTwoAndFourDigitYearsAndRefusesTheRest() {
        assertEquals(2027, validator.parseExpiryYear("27"))
        assertEquals(2031, validator.parseExpiryYear("2031"))
        // A letter, a minus sign, three digits and the empty string all throw, and the message is
        // the same in each case.
        for (year in listOf("2x", "-1", "123", "")) {
            val error = assertThrows(ValidationException::class.java) { validator.parseExpiryYear(year) }
            assertEquals("Enter a valid expiry year", error.message)
        }
    }
}
