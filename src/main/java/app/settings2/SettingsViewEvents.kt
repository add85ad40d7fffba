package app.settings2

/** Asks for the user's consents once the settings screen is shown. */
data object FetchConsents : SettingsEvent

/** Fills the menu with its fixed list of entries. */
data object LoadMenu : SettingsEvent

/** Loads the help center address that the support entry opens. */
data object LoadSupportUrl : SettingsEvent

/** Loads the terms of use and privacy policy addresses. */
data object LoadLegalUrls : SettingsEvent

/** Opens the terms of use, once their address is loaded. */
data object OpenTermsOfUse : SettingsEvent

/** Opens the privacy policy, once its address is loaded. */
data object OpenPrivacyPolicy : SettingsEvent

/** Opens the help center, once its address is loaded. */
data object OpenSupport : SettingsEvent

/** The top bar's back tap. */
data object OnBackClicked : SettingsEvent, SettingsViewState
