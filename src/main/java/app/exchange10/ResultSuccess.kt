package app.exchange10

import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData

/**
 * Finishes the host with result code 1; url may be null.
 */
data class ResultSuccess(
    val url: String?,
    val quoteData: ExchangeQuoteData,
) : ExchangeScreenEvents
