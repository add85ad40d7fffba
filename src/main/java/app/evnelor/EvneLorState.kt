package app.evnelor

import ui.widgets.TextProvider

/**
 * Screen state that carries only the title text.
 */
data class EvneLorState(
    val title: TextProvider
) : BaseState()
