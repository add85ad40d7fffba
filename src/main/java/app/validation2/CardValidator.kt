/*
 * Validates a card number: validate wraps the number, a false flag and each scheme name resolved
 * by CardSchemes.fromName into a CardNumberValidationInput, then returns cardNumberValidator's
 * result.
 */
package app.validation2

import app.card.result.ValidationResult
import app.cardform.number.CardNumberValidationInput
import app.support.CardSchemes
import cardnumber.CardNumberValidator
import forms.FieldValidator

class CardValidator(
    val expiryDateValidator: ExpiryDateValidator,
    val cvvValidator: FieldValidator,
    val cardNumberValidator: CardNumberValidator
) {
    fun validate(
        number: String,
        scheme: String?,
        schemeLocal: String?
    ): ValidationResult {

        // Null schemes stay null; only present names go through CardSchemes.fromName.
        val ff = CardNumberValidationInput(number, false,
            scheme?.let(CardSchemes::fromName),
            schemeLocal?.let(CardSchemes::fromName))

        return cardNumberValidator.validate(ff)
    }
}
