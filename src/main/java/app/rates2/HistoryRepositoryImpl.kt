package app.rates2

import marks.SettingsSource
import app.domain.HistoryRepository
import app.repository.EventsRepository
import app.repository.HistoryRepository as HistoryLocalDataSource
import app.state4.ConcurrentCacheHolder
import app.storage.PreferenceStorage
import app.repository.RateRepositoryImpl2
import com.jalronex.domain.entities.data.history.HistoryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/**
 * Sources are public so the flow classes can reach them directly.
 */
class HistoryRepositoryImpl(
	val historyLocalDataSource: HistoryLocalDataSource,
	val socketRemoteDataSource: SettingsSource,
	val historyDataSource: EventsRepository,
	val historyCache: ConcurrentCacheHolder,
	val preferenceStorage: PreferenceStorage,
) : HistoryRepository {

	/** The socket data source the history mediator leaves the wallet's topic through. */
	val remoteDataSource: SettingsSource
		get() = socketRemoteDataSource

	/**
	 * The wallet's history: the cached entry first, then a fetch unless the cached daily balance is
	 * under two hours old, next to every update the socket pushes (cached and saved as it arrives).
	 */
	fun observeHistory(walletUuid: String): Flow<HistoryData> = merge(
		flow {
			HistoryEmitter(this@HistoryRepositoryImpl, walletUuid).invoke(this)
			WalletHistoryFlow(this@HistoryRepositoryImpl, walletUuid).collect(this)
		},
		(socketRemoteDataSource as RateRepositoryImpl2).observeHistory(walletUuid)
			.onEach { HistorySaveFlow(this, walletUuid).save(it) }
	)
}
