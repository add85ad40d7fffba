/*
 * Declares a Retrofit POST endpoint sending a proactive message analytics event as the body,
 * tagged by a client query parameter.
 */
package app.coroutine.stage

import app.proactive.ProactiveMessageAnalyticsEvent
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

internal interface FrontendEventsApi {

    @POST("/frontendevents/pca")
    suspend fun postProactiveAnalytics(
        @Query("client") client: String,
        @Body proactiveMessageAnalyticsEvent: ProactiveMessageAnalyticsEvent
    )
}
