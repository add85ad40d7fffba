package repositories

import com.jalronex.domain.entities.data.featuretoggle.FeatureToggleData
import kotlinx.coroutines.flow.Flow

/**
 * The server's feature toggles, stored on the device; repositoryimpl.FeatureToggleRepositoryImpl
 * implements it.
 */
interface FeatureToggleRepository {
    /** Pulls the toggles from the server and stores them. */
    suspend fun syncToggles(fallback: Boolean)

    /** The stored toggle of that key, each time the stored toggles change. */
    fun observeToggle(key: String): Flow<FeatureToggleData>

    /** Whether the toggle of that key is on (its value, else its default). */
    fun isToggleEnabled(key: String): Flow<Boolean>

    /** Whether the trade-only (ElbeTra) assets are on. */
    fun observeElbeTra(): Flow<Boolean>
}
