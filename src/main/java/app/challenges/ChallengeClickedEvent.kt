/*
 * Challenge event that carries the identifier of the challenge that was clicked.
 */
package app.challenges

data class ChallengeClickedEvent(val challengeUuid: String) : ChallengeEvent
