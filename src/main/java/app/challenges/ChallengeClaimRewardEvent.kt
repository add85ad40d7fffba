/*
 * Challenge event that carries the challenge whose reward is being claimed.
 */
package app.challenges

import com.jalronex.domain.entities.data.challenge.ChallengeData

data class ChallengeClaimRewardEvent(val challenge: ChallengeData) : ChallengeEvent
