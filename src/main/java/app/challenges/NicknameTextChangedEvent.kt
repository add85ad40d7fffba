/*
 * Carries the raw nickname text typed into the profile screen's field.
 */
package app.challenges

data class NicknameTextChangedEvent(val text: String) : ChallengeEvent
