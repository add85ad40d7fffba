package marks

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
        language: Language,
        acquisitionGroupCode: String,
        acquisitionItemCode: String,
        userAcquisitionItemId: String
    ): ChallengeClaimRewardData

    suspend fun getChallenges(acquisitionItem: String, language: Language): List<RpChallengeData>

    suspend fun getUserAcquisitionFlows(currencyCode: String): List<UserAcquisitionFlow>

    suspend fun createUserAcquisitionFlow(
        currencyCode: String,
        request: UserAcquisitionFlowCreateRequest
    ): UserAcquisitionFlow
}
