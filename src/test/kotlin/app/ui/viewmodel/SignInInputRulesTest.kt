/*
 * Checks the status that one shared InputValidator returns for e-mail addresses, one-time codes
 * and passcodes, with each call independent of the others.
 */
package app.ui.viewmodel

import com.jalronex.domain.enums.validation.ValidationStatus.EMPTY
import com.jalronex.domain.enums.validation.ValidationStatus.INVALID
import com.jalronex.domain.enums.validation.ValidationStatus.VALID
import org.junit.Assert.assertEquals
import org.junit.Test

/** What the sign-in screens accept before they call the backend: the e-mail, the code and the passcode. */
class SignInInputRulesTest {

    private val validator = InputValidator()

    @Test
    fun `e-mail addresses`() {
        assertEquals(VALID, validator.validateEmail("ann.lee+w@example.org"))
        // A blank string gives EMPTY rather than INVALID, while a doubled dot, a domain starting
        // with a hyphen or a 65-character local part each give INVALID.
        assertEquals(EMPTY, validator.validateEmail("   "))
        assertEquals(INVALID, validator.validateEmail("ann..lee@example.org"))
        assertEquals(INVALID, validator.validateEmail("ann@-example.org"))
        assertEquals(INVALID, validator.validateEmail("a".repeat(65) + "@example.org"))
    }

    @Test
    fun `one-time codes and passcodes have six digits`() {
        // A hyphen between the six digits still counts as VALID, but five digits fail; for
        // passcodes, seven digits fail as well.
        assertEquals(VALID, validator.validateOtp("123-456"))
        assertEquals(INVALID, validator.validateOtp("12345"))
        assertEquals(EMPTY, validator.validatePasscode(""))
        assertEquals(VALID, validator.validatePasscode("048213"))
        assertEquals(INVALID, validator.validatePasscode("0482131"))
    }
}
