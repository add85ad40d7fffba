/*
 * Emits the requested transaction at most once. It is first looked up by uuid in the cached list
 * for the request's wallet, and a wallet with no list counts as a miss. Only on a miss is
 * fetchTransaction called, and a null result emits nothing.
 */
package app.rates2

import com.jalronex.domain.entities.data.transaction.Transaction
import kotlinx.coroutines.flow.FlowCollector

class TransactionEmitter(private val repository: TransactionRepository, private val transactionRequest: TransactionUseCase

) : suspend (FlowCollector<Transaction>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Transaction>) {
        val transactions = repository.transactionCache.transactionsByWallet[transactionRequest.walletData.uuid] ?: emptyList()
        transactions.firstOrNull {

            it.uuid == transactionRequest.transactionUuid
        }?.let { cached ->
            // Cache hit → emit and stop
            collector.emit(cached)
            // Returning here skips the fetch.
            return
        }

        val fetched = transactionRequest.fetchTransaction()

        if (fetched != null) {
            collector.emit(fetched)
        }

    }
}
