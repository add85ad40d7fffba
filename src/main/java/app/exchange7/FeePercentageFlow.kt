/*
 * Emits the current fee percentage from the manager's exchange data source once per collect call,
 * with no caching or retry.
 */
package app.exchange7

import kotlinx.coroutines.flow.FlowCollector
import app.rates2.ExchangeRepository as ExchangeRepositoryImpl

class FeePercentageFlow(
    private val owner: ExchangeManager,
) {

    suspend fun collect(collector: FlowCollector<Double>) {
        val repository = owner.exchangeRepository as ExchangeRepositoryImpl
        collector.emit(repository.exchangeDataSource.getFeeData().feePercentage)
    }
}
