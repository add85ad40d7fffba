package app.settings2

/*
 * The settings screens that take no arguments; SettingsActivity opens the screen that its
 * "root_screen" extra or a navigator action names.
 */

/** The settings menu itself. */
data object RootSettingsRoute : SettingsAction

/** The notification settings under the name the profile screen and the settings menu's handler open them by. */
typealias AccountRoute = SettingsNotificationsRoute

data object SettingsSecurityRoute : SettingsAction

data object SettingsCurrencyRoute : SettingsAction

data object LanguageRoute : SettingsAction

data object SettingsNotificationsRoute : SettingsAction

data object SettingsInviteRoute : SettingsAction

/** The support chat, opened with nothing started. */
data object ChatModeRoute : SettingsAction

data object SettingsTaxesReportingRoute : SettingsAction

data object SettingsReferralRoute : SettingsAction

data object SettingsIconRoute : SettingsAction

data object SettingsChangePassword : SettingsAction

data object SettingsPasscodeRoute : SettingsAction
