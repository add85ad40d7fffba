/*
 * Challenge effect that pairs a challenge identifier with the reward-claim data for it.
 */
package app.challenges

import com.jalronex.domain.entities.data.challenge.ChallengeClaimRewardData

data class StartChallengeClaimReward(
    val challengeUuid: String,
    val claimRewardData: ChallengeClaimRewardData,
) : ChallengeEffect
