/*
 * Lists a profile's challenges and claims a challenge's reward. Both calls are marked @Authorized
 * and pass the caller's language in the Accept-Language header.
 */
package api

import api.annotations.Authorized
import com.jalronex.domain.entities.network.chalenge.NwChallengeClaimRewardRequest
import com.jalronex.domain.entities.network.chalenge.NwChallengeClaimRewardResponse
import com.jalronex.domain.entities.network.chalenge.NwChallengesResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ChallengeApi {
    @Authorized
    @GET("profiles/{profileUuid}/challenges")
    suspend fun getChallenges(
        @Path("profileUuid") profileUuid: String,
        @Header("Accept-Language") language: String,
    ): NwChallengesResponse

    /**
     * The challenge is named only by its UUID in the path. The request body carries the claim
     * details, and the response holds the claim result.
     */
    @Authorized
    @POST("challenges/{challengeUuid}/claim-reward")
    suspend fun claimChallengeReward(
        @Header("Accept-Language") language: String,
        @Path("challengeUuid") challengeUuid: String,
        @Body request: NwChallengeClaimRewardRequest,
    ): NwChallengeClaimRewardResponse
}
