package app.validation2

import app.carddetails.CardDetailsRequest
import app.card.result.ValidationResult
import app.core4.QuickReplyBuilder
import app.dispatch.AnalyticsClient
import app.support.CardSchemes

class CardValidator(
    val expiryDateValidator: ExpiryDateValidator,
    val cvvValidator: AnalyticsClient,
    val cardNumberValidator: QuickReplyBuilder
) {
    fun validateCardDetails(
        cardNumber: String,
        cvv: String?,
        expiryDate: String?
    ): ValidationResult {

        // Null cvv or expiry stay null; only present values go through CardSchemes.toFieldValue.
        val ff = CardDetailsRequest(cardNumber, false,
            cvv?.let(CardSchemes::toFieldValue),
            expiryDate?.let(CardSchemes::toFieldValue))

        return cardNumberValidator.validate(ff)
    }
}
