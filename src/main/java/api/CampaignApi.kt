/*
 * Reads and acts on a profile's campaign, named by slug: it fetches the campaign's status and
 * challenges, catches a challenge and activates the campaign. All calls carry @Authorized and
 * @ProfileScoped. All except activateCampaign pass the caller's language in the Accept-Language
 * header.
 */
package api

import api.annotations.Authorized
import api.annotations.ProfileScoped
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import app.treasurehunt.model.NwTreasureHuntCatchRequest
import app.treasurehunt.model.NwTreasureHuntCatchResponse
import app.treasurehunt.model.NwTreasureHuntChallengesResponse
import app.treasurehunt.model.TreasureHuntStatusResponse

interface CampaignApi {
    @Authorized
    @ProfileScoped
    @GET("profiles/{profileUuid}/campaigns/{slug}")
    suspend fun getCampaign(
        @Header("Accept-Language") language: String,
        @Path("profileUuid") profileUuid: String,
        @Path("slug") slug: String
    ): TreasureHuntStatusResponse

    @Authorized
    @ProfileScoped
    @GET("profiles/{profileUuid}/campaigns/{slug}/challenges")
    suspend fun getCampaignChallenges(
        @Header("Accept-Language") language: String,
        @Path("profileUuid") profileUuid: String,
        @Path("slug") slug: String
    ): NwTreasureHuntChallengesResponse

    /**
     * Unlike the other calls, this path names no profile. The challenge is found by campaign slug
     * and challenge UUID, and the catch details travel in the body.
     */
    @Authorized
    @ProfileScoped
    @POST("campaigns/{slug}/challenges/{challengeUuid}/catch")
    suspend fun catchChallenge(
        @Header("Accept-Language") language: String,
        @Path("slug") slug: String,
        @Path("challengeUuid") challengeUuid: String,
        @Body request: NwTreasureHuntCatchRequest
    ): NwTreasureHuntCatchResponse

    /**
     * Returns Unit, so success is known only by the call finishing without a thrown error.
     */
    @Authorized
    @ProfileScoped
    @POST("profiles/{profileUuid}/campaigns/{slug}/activate")
    suspend fun activateCampaign(
        @Path("profileUuid") profileUuid: String,
        @Path("slug") slug: String
    )
}
