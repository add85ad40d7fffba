/*
 * Carries a CardCvvCallback as a StandaloneComponentOption. Its text form always reports the CVV
 * length as null.
 */
package app.checkout.results

import com.garvatro.components.interfaces.component.StandaloneComponentOption

data class CardCvvOption(
    val callback: CardCvvCallback
) : StandaloneComponentOption {
    // No CVV length is configured
    override fun toString(): String = "CardCvvConfiguration(cardCvvLength=null, callback=$callback)"
}
