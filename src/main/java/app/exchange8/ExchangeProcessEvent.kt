/*
 * Exchange event pairing an exchange quote with the currency it is for.
 */
package app.exchange8

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData

data class ExchangeProcessEvent(
    val exchangeData: ExchangeQuoteData,
    val currency: Currency
) : ExchangeEvent
