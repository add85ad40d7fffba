package app.evnelor

import app.state.BaseState

import ui.widgets.TextProvider

/**
 * Screen state that carries only the title text.
 */
data class EvneLorState(
    val title: TextProvider
) : BaseState()
