/*
 * An ExchangeEffect that pairs the last quote with a currency.
 */
package app.exchange3

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData

data class StartExchange(val lastQuote: ExchangeQuoteData, val currency: Currency) : ExchangeEffect
