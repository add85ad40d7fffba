/*
 * Asks the view model's interactor for quotes using the currencies, amount and amount type of its
 * BuySell exchange data. Any other data throws IllegalStateException.
 */
package app.exchange10

import com.jalronex.domain.entities.data.exchange.ExchangeData
import com.jalronex.domain.entities.data.exchange.ExchangeQuotesData

internal suspend fun fetchQuotes(
    viewModel: ExchangeProviderViewModel,
): ExchangeQuotesData {
    val data = viewModel.exchangeData as? ExchangeData.BuySell
        ?: error("No exchangeData")
    return viewModel.interactor.getQuotes(
        data.currencyFrom,
        data.currencyTo,
        data.amount,
        data.exchangeAmountType,
    )
}
