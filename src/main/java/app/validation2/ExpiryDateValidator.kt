package app.validation2

import app.errors.ValidationException
import localisation.ResourceProvider
import com.garvatro.components.R
import java.util.Calendar
import java.util.Date

class ExpiryDateValidator(val resourceProvider: ResourceProvider) {

    /**
     * Lazy, so the message resolves only on the first rejection, and that same instance is thrown
     * each time.
     */
    val invalidYearError =
        lazy {
            ValidationException(
                message = resourceProvider.getString(R.string.com_garvatro_expiry_year),

                stringResId = R.string.com_garvatro_expiry_year)
        }

    /**
     * Set once at construction, so the year read from it never advances.
     */
    val calendar =
        Calendar.getInstance().apply {
            time = Date()
        }

    companion object {
        val monthRange = 1..12
    }

    /**
     * Converts a one-, two- or four-digit year into a four-digit representation of itself.
     * @param year: This is a String representing the year part of the expiry date. It is expected to be
     * a one-, two- or four-digit year.
     */
    @Throws(ValidationException::class)
    fun parseExpiryYear(year: String): Int {
        // Non-numeric and negative input is rejected before any length check.
        val yearInt =
            year.toIntOrNull()?.takeIf { it >= 0 }
                ?: throw invalidYearError.value
        val currentDecade = calendar.get(Calendar.YEAR).toString().takeLast(2)
        val fours = yearInt + 2000
        val tour = yearInt
        return when {
            year.length == 1 -> calendar.get(Calendar.YEAR) / 10 * 10 + yearInt
            // Two digits always map into the 2000s: "27" gives 2027.
            year.length == 2 -> fours
            year.length == 4 -> tour
            else -> throw invalidYearError.value
        }
    }
}
