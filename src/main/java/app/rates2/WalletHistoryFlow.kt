/*
 * Reloads one wallet's history from the events API unless the cache holds a recent daily balance,
 * then caches, saves and emits the result. Freshness comes from the first DAY balance's timestamp.
 * A gap anywhere in that chain falls back to epoch zero, which forces a fetch.
 */
package app.rates2

import app.datetime.DateTime
import app.storage.PreferenceStorage
import com.jalronex.domain.entities.data.history.HistoryData
import com.jalronex.domain.enums.history.HistoryPeriod
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

class WalletHistoryFlow(
	private val repository: HistoryRepositoryImpl,
	private val walletUuid: String
) {
	
	@OptIn(ExperimentalTime::class)
	suspend fun collect(collector: FlowCollector<HistoryData>) {
		val cache = repository.historyCache
		val minTimeDiff = 2.toDuration(DurationUnit.HOURS)
		// For example, a balance stamped 90 minutes ago is under two hours old, so the method
		// returns without emitting, while one stamped 2.5 hours ago triggers a reload.
		val lastUpdate = (cache.cache[walletUuid] as HistoryData?)
		    ?.histories
		    ?.get(HistoryPeriod.DAY)
		    ?.balanceList
		    ?.firstOrNull()
		    ?.timeWrapper ?: DateTime(0L)
		// Skip the reload while the cached daily balance is less than two hours old
		if (Clock.System.now() - lastUpdate.instant < minTimeDiff) return
		val profileUuid = (repository.preferenceStorage as PreferenceStorage).profileUuid()
		val data = repository.historyDataSource.eventsApi.getWalletHistory(
			walletUuid = walletUuid,
			profileUuid = profileUuid,
		)
		// An empty result is still saved and emitted, but it leaves the previous cache entry in
		// place.
		if (data.histories.isNotEmpty()) {
			cache.cache[walletUuid] = data
		}
		repository.historyLocalDataSource.saveHistory(data)
		collector.emit(data)
	}
}
