package app.rates2

import marks.SettingsSource
import app.domain.HistoryRepository
import app.repository.EventsRepository
import app.repository.HistoryRepository as HistoryLocalDataSource
import app.state4.ConcurrentCacheHolder
import app.storage.PreferenceStorage

/**
 * Sources are public so the flow classes can reach them directly.
 */
class HistoryRepositoryImpl(
	val historyLocalDataSource: HistoryLocalDataSource,
	val socketRemoteDataSource: SettingsSource,
	val historyDataSource: EventsRepository,
	val historyCache: ConcurrentCacheHolder,
	val preferenceStorage: PreferenceStorage,
) : HistoryRepository
