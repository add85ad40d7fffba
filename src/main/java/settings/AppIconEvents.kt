package settings

/** Reads the icon in use, and selects it. */
data object LoadIconEvent : SettingsEvent

/** Applies the selected icon, unless it is already the active one or a save is running. */
data object SaveIconEvent : SettingsEvent
