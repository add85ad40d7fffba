package app.cardform.number

import com.garvatro.components.ui.model.CardScheme

/**
 * A card number to check. When [isCardNumberValidated] is set the number only needs its scheme
 * (the payer is still typing); otherwise its length and check digit are checked too. The schemes
 * that the card's metadata named, if any, take the place of the one read from the number.
 */
data class CardNumberValidationInput(
    val number: String,
    val isCardNumberValidated: Boolean,
    val cardScheme: CardScheme?,
    val cardSchemeLocal: CardScheme?,
)
