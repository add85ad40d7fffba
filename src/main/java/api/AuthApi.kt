/*
 * Declares Retrofit calls for several areas: an identity-check token, geofencing, account
 * deactivation, country lookup, email and subscription steps of an auth session, chat and
 * operation tokens, logout and token refresh. Calls under auth-sessions take the session UUID in
 * the path and carry no @Authorized marker. The other calls state their needs through the
 * api.annotations markers. Functions without a return type report only success or failure, because
 * a suspend Retrofit call throws on a non-2xx status.
 */
package api

import api.annotations.Authorized
import api.annotations.NoRetry
import api.annotations.SecuredOperation
import api.annotations.TokenRefresh
import api.annotations.WithRefreshToken
import com.jalronex.domain.entities.data.sumsub.SumsubTokenData
import com.jalronex.domain.entities.network.auth.GeofencingBody
import com.jalronex.domain.entities.network.auth.GeofencingResponse
import com.jalronex.domain.entities.network.auth.JwtTokenResponse
import com.jalronex.domain.entities.network.auth.NwAuthGeofencingCheckData
import com.jalronex.domain.entities.network.auth.NwQuariRiaBody
import com.jalronex.domain.entities.network.auth.NwDeactivateAccountBody
import com.jalronex.domain.entities.network.auth.NwSubscribeRequest
import com.jalronex.domain.entities.network.auth.NwSubscribeResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApi {
    @Authorized
    @GET("providers/sumsub-kyc-access-token")
    suspend fun getSumsubToken(@Query("profileUuid") uuid: String): SumsubTokenData

    @GET("auth-sessions/{authSessionUuid}/geofencing")
    suspend fun getGeofencingCheck(@Path(value = "authSessionUuid") authSessionUuid: String): NwAuthGeofencingCheckData

    @Authorized
    @POST("auth/geofencing")
    suspend fun checkGeofencing(@Body geofencingRequest: GeofencingBody): GeofencingResponse

    /**
     * No body is read, so the answer is carried only by whether the call completes or throws.
     */
    @Authorized
    @GET("auth/accounts/deactivate/check-feasibility")
    suspend fun checkFeasibility()

    @Authorized
    @POST("auth/accounts/deactivate")
    suspend fun deactivateAccount(@Body body: NwDeactivateAccountBody)

    /**
     * Returns the raw response, so the caller reads the status and body itself, and a non-2xx
     * status does not throw.
     */
    @GET("countries")
    suspend fun getCountries(): Response<ResponseBody>

    @POST("auth-sessions/{authSessionUuid}/blacklist-emails")
    suspend fun blacklistEmails(
        @Path(value = "authSessionUuid") authSessionUuid: String,
        @Body body: NwQuariRiaBody
    )

    @POST("auth-sessions/{authSessionUuid}/subscribe")
    suspend fun subscribe(
        @Path(value = "authSessionUuid") authSessionUuid: String,
        @Body request: NwSubscribeRequest
    ): NwSubscribeResponse

    @Authorized
    @POST("zendesk-messaging/jwt")
    suspend fun getMessagingToken(): JwtTokenResponse

    @SecuredOperation
    @Authorized
    @POST("operations/token")
    suspend fun getOperationsToken(): JwtTokenResponse

    @Authorized
    @WithRefreshToken
    @POST("auth/logout")
    suspend fun logout()

    @WithRefreshToken
    @TokenRefresh
    @NoRetry
    @POST("auth/refresh")
    suspend fun refreshToken(): Response<ResponseBody>

}
