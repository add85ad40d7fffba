/*
 * Implements ChallengeRemoteDataSource over two APIs and turns each network response into a domain
 * object with ChallengeMapper. Reward claims and challenge lists go through challengeV2Api, a
 * ChallengeApi. Acquisition flows and activation go through challengeApi, a UserAcquisitionApi.
 * Each method is a single suspend call with no caching or shared state, so failures reach the
 * caller as whatever the API call throws.
 */
package app.repository

import com.jalronex.domain.entities.network.chalenge.NwChallengeActivateRequest

import api.ChallengeApi
import api.UserAcquisitionApi
import com.jalronex.data.mappers.ChallengeMapper
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlowCreateRequest
import com.jalronex.domain.entities.data.challenge.ChallengeClaimRewardData
import com.jalronex.domain.entities.data.challenge.RpChallengeData
import com.jalronex.domain.entities.network.chalenge.NwChallengeClaimRewardRequest
import com.jalronex.domain.entities.network.profile.NwPostUserAcquisitionBody
import com.jalronex.domain.enums.Language
import marks.ChallengeRemoteDataSource

class ChallengeRepository(
    val challengeApi: UserAcquisitionApi,
    private val challengeV2Api: ChallengeApi,
    private val challengeMapper: ChallengeMapper
) : ChallengeRemoteDataSource {

    override suspend fun claimChallengeReward(
        language: Language,
        acquisitionGroupCode: String,
        acquisitionItemCode: String,
        userAcquisitionItemId: String
    ): ChallengeClaimRewardData {
        // The item id is sent as the challenge UUID. The group and item codes go in the request
        // body, and the language is sent as its code string.
        return challengeV2Api.claimChallengeReward(
            language = language.code,
            challengeUuid = userAcquisitionItemId,
            request = NwChallengeClaimRewardRequest(acquisitionGroupCode, acquisitionItemCode)
        ).let(challengeMapper::map)
    }

    override suspend fun getChallenges(
        acquisitionItem: String,
        language: Language
    ): List<RpChallengeData> {
        // Only the response's items list is mapped, one domain entry per item, so an empty items
        // list gives an empty result.
        return challengeV2Api.getChallenges(acquisitionItem, language.code).items.map(challengeMapper::map)
    }

    override suspend fun getUserAcquisitionFlows(userId: String): List<UserAcquisitionFlow> {
        return challengeApi.getUserAcquisitionFlow(userId).items.map(challengeMapper::map)
    }

    override suspend fun createUserAcquisitionFlow(
        userId: String,
        request: UserAcquisitionFlowCreateRequest
    ): UserAcquisitionFlow {
        // The domain request is converted to the network body with NwPostUserAcquisitionBody.of
        // before it is sent.
        return challengeApi.createUserAcquisitionFlow(
            userId,
            NwPostUserAcquisitionBody.of(request)
        ).let(challengeMapper::map)
    }



    /**
     * Nothing is returned or mapped. Success means only that the call did not throw.
     */
    override suspend fun activateChallenge(challengeId: String, request: NwChallengeActivateRequest) {
        challengeApi.activateChallenge(challengeId, request)
    }
}
