/*
 * Starts an exchange for a quote through the view model's mediator and returns its URL paired with
 * the quote.
 */
package exchange2

import app.flow5.AccountMediator
import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData

class CreateExchangeUrl(private val target: ExchangeViewModel, private val quote: ExchangeQuoteData) {

    suspend fun run(): Pair<String, ExchangeQuoteData> {
        val result = (target.interactor as AccountMediator)
            .exchangeMediator
            .exchange(quote.uuid, target.paymentData?.type)

        // Throws IllegalArgumentException when the mediator returns no URL.
        return Pair(requireNotNull(result.url) , quote)
    }
}
