/*
 * Carries the fragment's arguments, the challenge uuid and the claim data, into the view model.
 */
package app.bitmap

import com.jalronex.domain.entities.data.challenge.ChallengeClaimRewardData

internal data class DataEvent(
    val challengeUid: String,
    val claimRewardData: ChallengeClaimRewardData,
) : ShareScreenEvent
