package app.settings

/** The settings screen's back button (app.state5.EventDispatchAction kind 14). */
data object SettingsBackClicked : SettingsBaseEvent
