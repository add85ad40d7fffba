/*
 * A flow body that emits a single list: whatever fetchAndMapTransactions on the given
 * TransactionSync returns.
 */
package app.rates2

import com.jalronex.domain.entities.data.transaction.Transaction
import kotlinx.coroutines.flow.FlowCollector

class WalletCollectFlow(
	private val walletUseCase: TransactionSync,
) {
	
	suspend fun collect(collector: FlowCollector<List<Transaction>>) {
		collector.emit(walletUseCase.fetchAndMapTransactions())
	}
}
