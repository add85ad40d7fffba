/*
 * A SettingsAction with a focusOnNickname flag and an optional ctaChallengeUuid.
 */
package app.settings2

data class Profile(
    val focusOnNickname: Boolean = false,
    val ctaChallengeUuid: String? = null,
) : SettingsAction
