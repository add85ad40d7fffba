package app.savecard

import app.state.BaseState

/**
 * Equality compares only screenState, the sole constructor property.
 */
data class SaveCardState(
    val screenState: SaveCardScreenState,
) : BaseState() {

    /**
     * What the save-card sheet shows: the offer to save (READY), the request running (LOADING),
     * the card saved as default (SUCCESS) or the failure with a retry (ERROR).
     */
    enum class ScreenState {
        READY,
        LOADING,
        SUCCESS,
        ERROR,
    }
}
