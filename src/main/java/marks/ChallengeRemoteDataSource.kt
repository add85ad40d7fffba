package marks

import com.jalronex.domain.entities.network.chalenge.NwChallengeActivateRequest

import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlowCreateRequest
import com.jalronex.domain.entities.data.challenge.ChallengeClaimRewardData
import com.jalronex.domain.entities.data.challenge.RpChallengeData
import com.jalronex.domain.enums.Language

/**
 * The challenges' and user-acquisition flows' remote source that the graph hands on;
 * app.repository.ChallengeRepository implements it.
 */
interface ChallengeRemoteDataSource {
    suspend fun claimChallengeReward(
        lang: Language,
        deviceId: String,
        xUserId: String,
        challengeId: String
    ): ChallengeClaimRewardData

    suspend fun getChallenges(xUserId: String, lang: Language): List<RpChallengeData>

    suspend fun getUserAcquisitionFlows(userId: String): List<UserAcquisitionFlow>

    suspend fun createUserAcquisitionFlow(
        userId: String,
        request: UserAcquisitionFlowCreateRequest
    ): UserAcquisitionFlow

    /** Activates the challenge for the device and profile the request names. */
    suspend fun activateChallenge(challengeId: String, request: NwChallengeActivateRequest)
}
