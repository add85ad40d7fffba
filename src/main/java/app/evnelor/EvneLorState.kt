package app.evnelor

import com.jalronex.core_ui.utils.TextProvider

/**
 * Screen state that carries only the title text.
 */
data class EvneLorState(
    val title: TextProvider
) : BaseState()
