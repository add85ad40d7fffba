/*
 * Declares one Retrofit suspend call that POSTs an Events body to /v1/insights; the content type,
 * authorization key and service name and version are passed as headers on each call.
 */
package api.insights

import com.garvatro.components.insight.data.dto.Events
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * API for posting insight events to the remote endpoint.
 */
interface InsightsApi {
    /**
     * Response<Unit> leaves the HTTP status for the caller to check, instead of throwing on error
     * codes.
     */
    @POST("/v1/insights")
    suspend fun postInsights(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") publicKey: String,
        @Header("Cko-Service-Name") ckoServiceName: String,
        @Header("Cko-Service-Version") ckoServiceVersion: String,
        @Body body: Events,
    ): Response<Unit>
}
