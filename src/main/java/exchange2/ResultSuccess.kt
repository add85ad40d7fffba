/*
 * This effect is sent when a single quote's payment URL loads, carrying the quote and the last
 * crypto chosen.
 */
package exchange2

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData

data class ResultSuccess(
    val url: String?,
    val quoteData: ExchangeQuoteData,
    val currency: Currency.Crypto?,
) :
    ExchangeTrigger
