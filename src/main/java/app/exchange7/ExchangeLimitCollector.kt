/*
 * Reads the exchange limits for one currency pair from the manager's exchange data source and
 * emits them once to the given collector. The lookup runs on every collect call, and nothing is
 * cached.
 */
package app.exchange7

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeLimitData
import com.jalronex.domain.enums.swap.Direction
import kotlinx.coroutines.flow.FlowCollector
import app.rates2.ExchangeRepository as ExchangeRepositoryImpl

/**
 * Fetches the exchange limit data for a specific currency pair and [direction].
 */
class ExchangeLimitCollector(
    private val direction: Direction,
    private val owner: ExchangeManager,
    private val fromCurrency: Currency,
    private val toCurrency: Currency,
) {

    suspend fun collect(collector: FlowCollector<ExchangeLimitData>) {
        val repository = owner.exchangeRepository as ExchangeRepositoryImpl
        // For BUY the pair is passed to getLimits as (fromCurrency, toCurrency), and SELL reverses
        // that order.
        val data = when (direction) {
            Direction.BUY -> repository.exchangeDataSource.getLimits(fromCurrency, toCurrency)
            Direction.SELL -> repository.exchangeDataSource.getLimits(toCurrency, fromCurrency)
        }
        collector.emit(data)
    }
}
