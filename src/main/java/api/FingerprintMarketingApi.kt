/*
 * Posts a device fingerprint and a profile's marketing provider token, both calls marked
 * @DeviceFingerprint. Only the token call also carries @SecuredOperation, @Authorized and
 * @ProfileScoped and names the profile in its path.
 */
package api

import api.annotations.Authorized
import api.annotations.DeviceFingerprint
import api.annotations.ProfileScoped
import api.annotations.SecuredOperation
import com.jalronex.domain.entities.network.fingerprint.FingerprintBody
import com.jalronex.domain.entities.network.marketing.MarketingTokenBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface FingerprintMarketingApi {
    @DeviceFingerprint
    @POST("fingerprints")
    suspend fun postFingerprint(@Body fingerprintBody: FingerprintBody)

    @SecuredOperation
    @Authorized
    @DeviceFingerprint
    @ProfileScoped
    @POST("profiles/{profileUuid}/marketing-provider-tokens")
    suspend fun postMarketingToken(
        @Path("profileUuid") profileUuid: String,
        @Body marketingTokenBody: MarketingTokenBody,
    )
}
