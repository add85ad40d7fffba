/*
 * Asks the profile screen to highlight the challenge with this uuid.
 */
package app.challenges

data class ResultChallengeAnimateEvent(val challengeUuid: String) : ChallengeEvent
