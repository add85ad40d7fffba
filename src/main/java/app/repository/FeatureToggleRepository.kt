/*
 * Merges server toggles with stored ones, writes the merged list to the database, then publishes
 * it to the in-memory cache flow.
 */
package app.repository

import app.db.insert.Dao4
import app.state4.SingleValueChecker
import app.storage.PreferenceStorage
import androidx.room.coroutines.createFlow
import app.support.runOnDatabase
import app.auth.password.lambda.ActionHandler
import com.jalronex.data.mappers.FeatureToggleMapper
import com.jalronex.domain.entities.data.featuretoggle.FeatureToggleData
import com.jalronex.domain.entities.database.DbFeatureToggleData
import kotlinx.coroutines.flow.first

class FeatureToggleRepository(
    private val featureToggleDao: Dao4,
    val featureToggleCache: SingleValueChecker,
    private val featureToggleMapper: FeatureToggleMapper,
    val preferenceStorage: PreferenceStorage
) {
    suspend fun syncFeatureToggles(fromServer: List<FeatureToggleData>) {
        // Reads the stored toggles once, since first() takes only the Room flow's first emission.
        val fromDb = createFlow(
            featureToggleDao.db,
            false,
            arrayOf("DbFeatureToggleData"),
            ::queryFeatureToggles
        ).first() as List<DbFeatureToggleData>
        val fromServerDb = fromServer.map { featureToggleMapper.map(it) }
        // If stored rows share a key, associateBy keeps the last one.
        val map = fromDb.associateBy { it.key }
        // Locally stored values are kept; default and version come from the server
        val toStore = fromServerDb.map {
            // A server key with no stored row gets a null value.
            val fromDb = map[it.key]
            DbFeatureToggleData(
                key = it.key,
                value = fromDb?.value,
                default = it.default,
                version = it.version
            )
        }
        // The cache is set only after this write returns, so a failed write leaves the cache
        // unchanged.
        runOnDatabase(featureToggleDao.db, ActionHandler(9, featureToggleDao, toStore), false, true)
        featureToggleCache.valueFlow.value = toStore.map { featureToggleMapper.map(it) }
    }
}
