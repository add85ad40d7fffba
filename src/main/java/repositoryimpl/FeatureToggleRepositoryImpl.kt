package repositoryimpl

import app.repository.FeatureToggleRemoteSource
import app.repository.FeatureToggleRepository as FeatureToggleLocalSource
import com.jalronex.domain.entities.data.featuretoggle.FeatureToggleData
import com.jalronex.domain.entities.data.featuretoggle.FeatureToggles
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import repositories.FeatureToggleRepository

/**
 * Toggles come from the server through the remote source and are kept by the local source, whose
 * cache the observers read.
 */
class FeatureToggleRepositoryImpl(
    private val remoteSource: FeatureToggleRemoteSource,
    private val localSource: FeatureToggleLocalSource
) : FeatureToggleRepository {

    private val syncMutex = Mutex()

    /**
     * One sync at a time. With fallback, a failed request keeps the toggles stored before;
     * without, its error is thrown to the caller.
     */
    override suspend fun syncToggles(fallback: Boolean) = syncMutex.withLock {
        val fromServer = try {
            remoteSource.fetchFeatureToggles(localSource.preferenceStorage.profileUuid())
        } catch (e: Exception) {
            if (fallback) return@withLock else throw e
        }
        localSource.syncFeatureToggles(fromServer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeToggle(key: String): Flow<FeatureToggleData> =
        localSource.featureToggleCache.valueFlow.mapNotNull { toggles ->
            (toggles as List<FeatureToggleData>?)?.find { it.key == key }
        }

    override fun isToggleEnabled(key: String): Flow<Boolean> = observeToggle(key).map { it.enabled }

    override fun observeElbeTra(): Flow<Boolean> = isToggleEnabled(FeatureToggles.TRADE_ONLY.key)
}
