/*
 * Settings action pairing a challenge uid with its claim-reward data.
 */
package app.settings2

import com.jalronex.domain.entities.data.challenge.ChallengeClaimRewardData

data class ChallengeClaimReward(
    val challengeUid: String,
    val claimRewardData: ChallengeClaimRewardData
) : SettingsAction
