package app.settings2

import app.base.BaseState

/**
 * Only items in list are shown; helpCenterUrl may be null.
 */
data class SettingsState(
    val list: List<MenuItem>,
    val helpCenterUrl: String?,
) : BaseState()
