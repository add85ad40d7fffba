/*
 * Fetches feature flags for a platform and app version. When profileUuid is null, Retrofit omits
 * it from the query.
 */
package api

import com.jalronex.domain.entities.network.featuretoggle.NwFeatureToggleData
import retrofit2.http.GET
import retrofit2.http.Query

interface FeatureToggleApi {

    @GET("features")
    suspend fun getFeatureToggles(
        @Query("platform") platform: String,
        @Query("version") version: String,
        @Query("profileUuid") profileUuid: String?
    ): NwFeatureToggleData

}
