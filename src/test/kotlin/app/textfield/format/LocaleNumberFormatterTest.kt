/*
 * Runs LocaleNumberFormatter's visual filter under a chosen default locale and checks the text it
 * shows.
 */
package app.textfield.format

import androidx.compose.ui.text.AnnotatedString
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** How a typed amount is shown: grouped every three integer digits, a leading separator gets a 0. */
class LocaleNumberFormatterTest {

    /**
     * shown changes the JVM-wide default locale, so the default is restored after each test.
     */
    private val saved = Locale.getDefault()

    @After
    fun restore() = Locale.setDefault(saved)

    /**
     * The formatter is created after the default is set, so the locale it uses is the one just
     * set.
     */
    private fun shown(typed: String, locale: Locale): String {
        Locale.setDefault(locale)
        return LocaleNumberFormatter().filter(AnnotatedString(typed)).text.text
    }

    @Test
    fun `integer digits are grouped in threes with the locale's separators`() {
        assertEquals("1,234,567", shown("1234567", Locale.US))
        assertEquals("1,234.5", shown("1234.5", Locale.US))
        assertEquals("123", shown("123", Locale.US))
        // In the German locale, "." groups thousands and "," is the decimal separator.
        assertEquals("1.234,5", shown("1234,5", Locale.GERMANY))
    }

    @Test
    fun `a leading decimal separator is shown with a zero before it`() {
        assertEquals("0.5", shown(".5", Locale.US))
        // Empty input stays empty; no zero is added.
        assertEquals("", shown("", Locale.US))
    }
}
