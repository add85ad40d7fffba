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
) : BaseState()
