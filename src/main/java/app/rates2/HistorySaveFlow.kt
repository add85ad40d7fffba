/*
 * Stores one wallet's pushed history update. It goes into the in-memory cache only when it holds
 * histories, but it is always saved to the local data source.
 */
package app.rates2

import com.jalronex.domain.entities.data.history.HistoryData

class HistorySaveFlow(
	private val repository: HistoryRepositoryImpl,
	private val walletUuid: String
) {
	
	suspend fun save(historyData: HistoryData) {
		if (historyData.histories.isNotEmpty()) repository.historyCache.cache[walletUuid] = historyData
		repository.historyLocalDataSource.saveHistory(
			data = historyData
		)
	}
}
