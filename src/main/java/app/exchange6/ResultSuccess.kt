/*
 * Command to finish successfully, carrying the stored quote.
 */
package app.exchange6

import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData

data class ResultSuccess(val exchangeQuoteData: ExchangeQuoteData): DialogCommand
