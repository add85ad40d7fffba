/*
 * Takes the input's scheme, or guesses one from the number's prefix, then checks the length and
 * the Luhn sum. It returns Success with that scheme, or Failure with a localised message.
 */
package cardnumber

import app.card.result.Failure
import app.card.result.Success
import app.card.result.ValidationResult
import app.cardform.number.CardNumberValidationInput
import com.garvatro.components.R
import com.garvatro.components.ui.model.CardScheme
import localisation.ResourceProvider
import validation.ValidationException

/**
 * Reads a card number's scheme from its first digits and checks the number: a length that scheme
 * allows and a valid check digit (Luhn). Success carries the scheme.
 */
class CardNumberValidator(private val resourceProvider: ResourceProvider) {

    fun validate(input: CardNumberValidationInput): ValidationResult {
        val number = input.number
        // A scheme supplied by the input takes precedence over the prefix guess.
        val scheme = input.cardScheme ?: schemeOf(number)
        // An already validated number skips every check below.
        if (input.isCardNumberValidated) return Success(scheme)
        // The local scheme's lengths are added, so the length passes if either scheme allows it.
        val lengths = scheme.lengths + (input.cardSchemeLocal?.lengths ?: emptyList())
        // Any non-digit fails here, before the Luhn sum would read it as a wrong digit value.
        return if (number.all { it in '0'..'9' } && number.length in lengths && hasValidCheckDigit(number)) {
            Success(scheme)
        } else {
            Failure(ValidationException(INVALID_NUMBER, resourceProvider.getString(R.string.com_garvatro_card_number_invalid)))
        }
    }

    /** The scheme whose number ranges [number] starts in; UNKNOWN when none. */
    fun schemeOf(number: String): CardScheme {
        // This gives the first length characters as an Int, or -1 when the number is shorter or
        // those characters are not digits. For example, "2221…" gives prefix(4) = 2221.
        fun prefix(length: Int) = number.take(length).takeIf { it.length == length }?.toIntOrNull() ?: -1
        return when {
            number.startsWith("4") -> CardScheme.VISA
            // The first matching branch wins. For example, 6011 reaches DISCOVER before MAESTRO's
            // 60..69 range does, and 62 becomes UNION_PAY.
            prefix(2) in 51..55 || prefix(4) in 2221..2720 -> CardScheme.MASTERCARD
            prefix(2) == 34 || prefix(2) == 37 -> CardScheme.AMERICAN_EXPRESS
            prefix(3) in 300..305 || prefix(2) == 36 || prefix(2) == 38 || prefix(2) == 39 -> CardScheme.DINERS_CLUB
            prefix(4) == 6011 || prefix(3) in 644..649 || prefix(2) == 65 -> CardScheme.DISCOVER
            prefix(4) in 3528..3589 -> CardScheme.JCB
            prefix(2) == 62 -> CardScheme.UNION_PAY
            prefix(2) == 50 || prefix(2) in 56..58 || prefix(2) in 60..69 -> CardScheme.MAESTRO
            else -> CardScheme.UNKNOWN
        }
    }

    private fun hasValidCheckDigit(number: String): Boolean = number.reversed().mapIndexed { index, c ->
        val digit = c - '0'
        // Every second digit from the right is doubled, and 9 is subtracted when the result is
        // above 9. For 79927398713 the sum is 70, so the number is valid.
        if (index % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
    }.sum() % 10 == 0

    private companion object {
        const val INVALID_NUMBER = "ValidationError:1003"
    }
}
