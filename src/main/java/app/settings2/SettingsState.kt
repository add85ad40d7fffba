package app.settings2

import app.state.BaseState

/**
 * Only items in list are shown; helpCenterUrl may be null.
 */
data class SettingsState(
    val list: List<MenuItem>,
    val helpCenterUrl: String?,
) : BaseState()
