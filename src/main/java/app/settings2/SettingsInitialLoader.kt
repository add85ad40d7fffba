package app.settings2

import app.state.BaseState

/**
 * The initial state of the settings host's view model (SettingsEventGuard, ViewModelFactory 17):
 * the host keeps no state of its own, its screens hold theirs.
 */
object SettingsInitialLoader : BaseState()
