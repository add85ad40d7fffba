/*
 * Starts a trade for the chosen quote through the view model's interactor and pairs the returned
 * url with that quote. EXCHANGE quotes go through exchangeSwap; every other type goes through
 * exchange.
 */
package app.exchange10

import com.jalronex.domain.entities.data.exchange.ExchangeData
import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData
import com.jalronex.domain.enums.exchange.ExchangeType

internal suspend fun exchangeSwap(
    viewModel: ExchangeProviderViewModel,
    quote: ExchangeQuoteData,
): Pair<String?, ExchangeQuoteData> {
    val service = viewModel.interactor
    // Throws IllegalStateException unless exchangeData is a BuySell.
    val data = viewModel.exchangeData as? ExchangeData.BuySell
        ?: error("No exchangeData")

    val swapData = if (quote.type == ExchangeType.EXCHANGE) {
        service.exchangeSwap(
            quote.uuid,
            data.exchangePaymentType,
            ExchangeType.EXCHANGE,
        )
    } else {
        service.exchange(
            quote.uuid,
            data.exchangePaymentType,
        )
    }

    val url = swapData.url
    return url to quote
}
