/*
 * Immutable record of a placed trade with both currencies, direction, entered amount, quote amount
 * and fee, sent as an ExchangeEvent.
 */
package app.exchange2

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.swap.Direction

data class ExchangeTradePlacedSuccessEvent(
    val currencyFrom: Currency,
    val currencyTo: Currency,
    val direction: Direction,
    val amountEntered: Double,
    val quoteAmount: Double,
    val fee: Double
) : ExchangeEvent
