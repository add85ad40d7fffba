/*
 * Holds the rows to render and the confirm-button flag; defaults to an empty list and a disabled
 * button.
 */
package app.events.base

import app.state.BaseState

data class SendConfirmState(
    val list: List<NamedEntry> = emptyList(),
    val isConfirmButtonEnable: Boolean = false
) : BaseState()
