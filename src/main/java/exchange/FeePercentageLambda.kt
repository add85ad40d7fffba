/*
 * Emits the operation fee percentage once each time the flow is collected.
 */
package exchange

import app.rates2.ExchangeRepository as ExchangeRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implementing the suspend function type lets an instance serve directly as a flow builder block.
 */
internal class FeePercentageLambda(
    private val repository: ExchangeOrderRepository
) : suspend (FlowCollector<Double?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Double?>) {

        // A null feePercentage is emitted as is.
        collector.emit(
            (repository.exchangeRepository as ExchangeRepositoryImpl).dataSource.getOperationFee().feePercentage
        )
    }
}
