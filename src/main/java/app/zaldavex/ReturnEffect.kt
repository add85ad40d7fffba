/*
 * Effect carrying the chosen currency back to the bottom sheet's listener.
 */
package app.zaldavex

import com.jalronex.domain.entities.data.currency.Currency

data class ReturnEffect(val currency: Currency) : LoadingEffect {
    override fun toString(): String = "Return(currency=$currency)"
}
