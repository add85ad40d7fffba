/*
 * Claims a challenge's reward through the challenge mediator by its uuid, then pauses 20 ms before
 * returning the result.
 */
package app.challenges

import com.jalronex.domain.entities.data.challenge.ChallengeClaimRewardData
import com.jalronex.domain.entities.data.challenge.ChallengeData
import kotlinx.coroutines.delay

suspend fun ProfilePresenter.claimRewardAction(challenge: ChallengeData): ChallengeClaimRewardData {
    val res = interactor.challengeMediator.claimReward(challenge.uuid)
    delay(20)
    return res
}
