/*
 * Fetches feature toggles from the server with fixed platform and version values, then maps every
 * entry of FeatureToggles against the server's feature list, so the result has one item per known
 * toggle.
 */
package app.repository

import api.FeatureToggleApi
import app.network.ThemeHolder
import com.jalronex.data.mappers.FeatureToggleMapper
import com.jalronex.domain.entities.data.featuretoggle.FeatureToggleData
import com.jalronex.domain.entities.data.featuretoggle.FeatureToggles

class FeatureToggleRemoteSource(
    private val featureToggleMapper: FeatureToggleMapper,
    private val featureToggleApi: FeatureToggleApi,
    private val versionProvider: ThemeHolder
) {
    suspend fun fetchFeatureToggles(lastSyncTime: String?): List<FeatureToggleData> {
        // A null or blank lastSyncTime is sent as null.
        val resultTime = if (lastSyncTime.isNullOrBlank()) null else lastSyncTime
        val fromServer = featureToggleApi.getFeatureToggles(
            platform = "ANDROID",
            version = "2.28.1",
            profileUuid = resultTime
        )
        // Toggles absent from the response are still mapped; the mapper decides their result.
        return FeatureToggles.entries.map { featureToggleMapper.map(it, fromServer.features) }
    }
}
