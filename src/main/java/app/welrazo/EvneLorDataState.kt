package app.welrazo

import app.state.BaseState

/**
 * Screen state: expandable rows plus a visibility flag for each optional section.
 */
data class EvneLorDataState(
    val items: List<ExpandableItem>,
    val isShowMoreInformationExpanded: Boolean,
    val isDisplayIbanVisible: Boolean,
    val isIHaveDepositedVisible: Boolean,
    val isContactSupportVisible: Boolean,
) : BaseState() {
    /** The screen before any wallet data: no rows, bank details closed and every optional section hidden. */
    constructor() : this(emptyList(), false, false, false, false)
}
