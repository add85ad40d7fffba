/*
 * Event that carries the chosen source and target currencies; SwapViewModel uses isSwap to decide
 * whether the screen works in the buy direction.
 */
package app.exchange.order

import com.jalronex.domain.entities.data.currency.Currency

data class CurrencyPairEvent(
    val currencyFrom: Currency,
    val currencyTo: Currency,
    val isSwap: Boolean
) : ChallengesEvent {
    override fun toString(): String {
        return "DataEvent(currencyFrom=$currencyFrom, currencyTo=$currencyTo, isSwap=$isSwap)"
    }
}
