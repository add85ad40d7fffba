/*
 * Looks up a readable description for an error by service code, error code and language. All three
 * are sent as query parameters, and the call carries no auth marker.
 */
package api

import com.jalronex.domain.entities.network.error.NwErrorDescriptionResponse
import com.jalronex.domain.enums.error.ErrorCode
import retrofit2.http.GET
import retrofit2.http.Query

interface ErrorDescriptionApi {

    @GET("error-descriptions")
    suspend fun getErrorDescription(
        @Query("serviceCode") serviceCode: String,
        @Query("errorCode") errorCode: ErrorCode,
        @Query("language") language: String
    ): NwErrorDescriptionResponse

}
