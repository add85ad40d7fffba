/*
 * Screen state: the ordered list rows, with the header row first.
 */
package app.ui.staking

import app.state.BaseState

data class RewardsHistoryState(
    val list: List<ListItem>
) : BaseState()
