/*
 * An effect for a successful result, holding both currencies, the direction, the entered amount,
 * the quote amount and the fee.
 */
package app.exchange.order

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.swap.Direction

data class StartResultSuccessEffect(val currencyFrom: Currency, val currencyTo: Currency, val direction: Direction, val amountEntered: Double, val quoteAmount: Double, val fee: Double) : ExchangeMarketOrderEffect
