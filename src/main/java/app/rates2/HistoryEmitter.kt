package app.rates2

import com.jalronex.domain.entities.data.history.HistoryData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the cached history of the wallet, if there is one.
 */
internal class HistoryEmitter(
    private val repository: HistoryRepositoryImpl,
    private val walletUuid: String
) : suspend (FlowCollector<HistoryData>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<HistoryData>) {
        // With no cached entry nothing is emitted, so the flow may complete empty.
        (repository.historyCache.cache[walletUuid] as HistoryData?)?.let { data ->
            collector.emit(data)
        }
    }
}
