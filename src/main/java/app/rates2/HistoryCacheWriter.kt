/*
 * Invoked with a history, stores it in the repository's history cache under the wallet uuid given
 * at construction.
 */
package app.rates2

import com.jalronex.domain.entities.data.history.HistoryData

internal class HistoryCacheWriter(
    private val repository: HistoryRepositoryImpl,
    private val walletUuid: String
) : suspend (HistoryData) -> Unit {
    override suspend fun invoke(historyData: HistoryData) {
        repository.historyCache.cache[walletUuid] = historyData
    }
}
