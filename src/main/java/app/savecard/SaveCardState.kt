package app.savecard

import app.state.BaseState

/**
 * Equality compares only screenState, the sole constructor property.
 */
data class SaveCardState(
    val screenState: SaveCardScreenState,
) : BaseState()
