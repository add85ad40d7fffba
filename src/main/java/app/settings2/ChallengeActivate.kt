/*
 * Settings action carrying the uid of a challenge to activate.
 */
package app.settings2

data class ChallengeActivate(val challengeUid: String) : SettingsAction
