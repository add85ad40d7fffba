/*
 * Event that carries a card scheme the payment form does not accept.
 */
package app.cardlabel

import com.garvatro.components.ui.model.CardScheme

internal data class SchemeNotSupported(
    val scheme: CardScheme,
) : ConfirmEvent2
