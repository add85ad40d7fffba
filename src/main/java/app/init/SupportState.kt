/*
 * Starts with an empty list and a null URL; the view model fills both.
 */
package app.init

import app.state.BaseState

data class SupportState(
    val list: List<SupportItem>,
    val helpCenterUrl: String?
) : BaseState()
