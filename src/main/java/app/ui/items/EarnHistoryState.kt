/*
 * Screen state holding the list rows in display order.
 */
package app.ui.items

import app.state.BaseState

data class EarnHistoryState(
    val list: List<ListItem>,
) : BaseState()
