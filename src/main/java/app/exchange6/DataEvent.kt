/*
 * Event that hands the view model the quote this screen opened with.
 */
package app.exchange6

import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData

data class DataEvent(val exchangeQuoteData: ExchangeQuoteData): DialogEvent
