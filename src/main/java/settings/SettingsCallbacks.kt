package settings

/** The settings host as its screens call it: its routes (onAction) and back. */
typealias SettingsCallbacks = app.settings2.SettingsNavigator
