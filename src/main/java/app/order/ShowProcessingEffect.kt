/*
 * Carries the sold crypto currency to the fragment's processing-screen launch.
 */
package app.order

import com.jalronex.domain.entities.data.currency.Currency

data class ShowProcessingEffect(val currency: Currency.Crypto) : OrderHandler {

    override fun toString(): String = "ShowProcessingYourTransaction(currency=$currency)"
}
