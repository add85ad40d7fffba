/*
 * Flow body that, on each collection, fetches the exchange limits for the fixed from/to currency
 * pair and emits that single ExchangeLimitData, so it emits limits, not a rate.
 */
package app.exchange4

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.ExchangeRateData
import com.jalronex.domain.entities.data.exchange.ExchangeLimitData

import app.rates2.ExchangeRepository as DefaultExchangeRepository

import kotlinx.coroutines.flow.FlowCollector

internal class ExchangeRateFlow(
    private val repository: ExchangeRepositoryImpl,
    private val fromCurrency: Currency,
    private val toCurrency: Currency,
) {
    suspend operator fun invoke(collector: FlowCollector<ExchangeLimitData>) {
        // The cast requires the default exchange repository, because the data source is reached
        // through it.
        val impl = repository.exchangeRepository as DefaultExchangeRepository
        collector.emit(impl.exchangeDataSource.getExchangeLimits(fromCurrency, toCurrency))
    }
}
