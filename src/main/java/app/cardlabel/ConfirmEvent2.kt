package app.cardlabel

import com.garvatro.components.interfaces.model.CardTypeName

/**
 * What a stored card's scheme label reports: a scheme the merchant does not take
 * ([SchemeNotSupported]), the card's type, or the name on the card.
 */
internal sealed interface ConfirmEvent2

/** The card's type (debit, credit...), shown by its label; null when unknown. */
internal data class CardTypeEvent(val cardTypeName: CardTypeName?) : ConfirmEvent2

/** The name the card holder gave the card; null or blank when none. */
internal data class CardNameEvent(val name: String?) : ConfirmEvent2
