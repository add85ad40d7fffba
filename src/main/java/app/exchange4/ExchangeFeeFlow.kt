/*
 * Flow body for a Double flow: each collection fetches the exchange fee from the repository's data
 * source and emits its feePercentage once.
 */
package app.exchange4

import app.rates2.ExchangeRepository as DefaultExchangeRepository

import kotlinx.coroutines.flow.FlowCollector

internal class ExchangeFeeFlow(
    private val repository: ExchangeRepositoryImpl,
) {
    suspend operator fun invoke(collector: FlowCollector<Double>) {
        val impl = repository.exchangeRepository as DefaultExchangeRepository
        val fee = impl.exchangeDataSource.getExchangeFee()
        collector.emit(fee.feePercentage)
    }
}
