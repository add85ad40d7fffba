package settings

/** The app-icon screen's state under the name the view-model factory builds it by. */
typealias AppIconState = SettingsAppIconState
