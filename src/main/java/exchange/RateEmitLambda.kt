/*
 * Emits the exchange rate between two fixed currencies once per collection, as the exchange data
 * source returns it.
 */
package exchange

import app.rates2.ExchangeRepository as ExchangeRepositoryImpl
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.ExchangeRateData
import kotlinx.coroutines.flow.FlowCollector

internal class RateEmitLambda(
    private val repository: ExchangeOrderRepository,
    private val fromCurrency: Currency,
    private val toCurrency: Currency
) : suspend (FlowCollector<ExchangeRateData?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ExchangeRateData?>) {

        // Order matters: fromCurrency is passed first and toCurrency second.
        val emit = (repository.exchangeRepository as ExchangeRepositoryImpl).dataSource.getRate(
            fromCurrency,
            toCurrency
        )
        // A null rate is emitted unchanged.
        collector.emit(emit)
    }
}
