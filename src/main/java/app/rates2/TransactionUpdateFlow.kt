/*
 * Wraps TransactionUseCase as a suspend lambda usable as a flow body; invoking it loads the
 * transaction remotely and emits it exactly once.
 */
package app.rates2

import com.jalronex.domain.entities.data.transaction.Transaction
import kotlinx.coroutines.flow.FlowCollector

class TransactionUpdateFlow(
	private val useCase: TransactionUseCase
) : suspend (FlowCollector<Transaction>) -> Unit {
	override suspend fun invoke(collector: FlowCollector<Transaction>) = collect(collector)

	suspend fun collect(collector: FlowCollector<Transaction>) {
		val data = useCase.loadTransaction()
		collector.emit(data)
	}
}
