/*
 * Declares challenge and user-acquisition operations. Three flows expose challenge lists, and a
 * per-uuid flow exposes one challenge, while suspend calls refresh, activate and claim challenges
 * and list, create, cancel or dismiss acquisition flows. updateChallenges returns nothing, so its
 * data can reach callers only through the flows.
 */
package com.jalronex.domain.mediators

import kotlinx.coroutines.flow.Flow
import com.jalronex.domain.entities.data.buycrypto.BuyCryptoSharedState
import com.jalronex.domain.entities.data.buycrypto.CreateOrderActionRequest
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlowCreateRequest
import com.jalronex.domain.entities.data.challenge.ChallengeData
import com.jalronex.domain.entities.data.challenge.ChallengeClaimRewardData

interface ChallengeMediator {
    val challenges: Flow<List<ChallengeData>>
    /**
     * Unlike challenges, the available and completed lists are nullable, so collectors must handle
     * null.
     */
    val availableChallenges: Flow<List<ChallengeData>?>
    val completedChallenges: Flow<List<ChallengeData>?>
    /**
     * The element type is nullable, so a collector must handle a null challenge.
     */
    fun getChallenge(challengeUuid: String): Flow<ChallengeData?>

    suspend fun updateChallenges()

    suspend fun activate(challengeUuid: String)

    suspend fun claimReward(challengeUuid: String): ChallengeClaimRewardData

    suspend fun getUserAcquisitionFlows(): List<UserAcquisitionFlow>

    suspend fun cancelAcquisition(flowId: String)
    suspend fun dismissUserAcquisitionFlow(flowId: String)

    /**
     * Nullable result: callers must handle the case where no shared state is built.
     */
    suspend fun buildBuyCryptoSharedState(buyCrypto: UserAcquisitionFlow.BuyCryto): BuyCryptoSharedState?

    suspend fun postAcquisitionFlow(request: UserAcquisitionFlowCreateRequest): UserAcquisitionFlow

    suspend fun callAcquisitionAction(data: CreateOrderActionRequest)
}

/** The screens' call form of [ChallengeMediator.availableChallenges]. */
fun ChallengeMediator.getAvailableChallenges(): Flow<List<ChallengeData>?> = availableChallenges

/** The screens' call form of [ChallengeMediator.challenges]. */
fun ChallengeMediator.getChallenges(): Flow<List<ChallengeData>> = challenges
