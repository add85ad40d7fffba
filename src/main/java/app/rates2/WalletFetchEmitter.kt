/*
 * Reads the history of the wallet uuid given at construction from the repository's local data
 * source and emits it once to the collector it is invoked with.
 */
package app.rates2

import com.jalronex.domain.entities.data.history.HistoryData
import kotlinx.coroutines.flow.FlowCollector

internal class WalletFetchEmitter(
    private val repository: HistoryRepositoryImpl,
    private val walletUuid: String
) : suspend (FlowCollector<HistoryData>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<HistoryData>) {
        repository.historyLocalDataSource.getHistory(walletUuid)
            .let { history ->
                collector.emit(history)
            }
    }

}
