/*
 * Reports a claimed reward by challenge uuid; unknown uuids only trigger a rebuild.
 */
package app.challenges

data class RewardClaimedEvent(val challengeUuid: String) : ChallengeEvent
