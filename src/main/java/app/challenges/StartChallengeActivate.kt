/*
 * Challenge effect that carries the identifier of a challenge to activate.
 */
package app.challenges

data class StartChallengeActivate(val challengeUuid: String) : ChallengeEffect
