/*
 * Creates an EDD token for a profile and fetches one by request UUID. Both calls are marked
 * @SecuredOperation, @Authorized and @ProfileScoped.
 */
package api

import api.annotations.Authorized
import api.annotations.ProfileScoped
import api.annotations.SecuredOperation
import com.jalronex.domain.entities.network.profile.EddTokenResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EddTokenApi {
    @SecuredOperation
    @Authorized
    @ProfileScoped
    @POST("profiles/{profileUuid}/edd-token")
    suspend fun createEddToken(
        @Path("profileUuid") profileUuid: String,
        @Query("clientRequestKey") clientRequestKey: String,
        @Query("actionType") actionType: String,
    ): EddTokenResponse

    /**
     * Reads an existing token under a requestUuid path segment instead of creating one. The
     * profile stays in the path, as in createEddToken.
     */
    @SecuredOperation
    @Authorized
    @ProfileScoped
    @GET("profiles/{profileUuid}/edd-token/{requestUuid}")
    suspend fun getEddToken(
        @Path("profileUuid") profileUuid: String,
        @Path("requestUuid") requestUuid: String,
    ): EddTokenResponse
}
