/*
 * Screen state: rows for the list and whether the empty card shows.
 */
package app.exchange5

import app.state.BaseState

data class TradingOrderState(
    val items: List<Any>,
    val isShowEmptyCard: Boolean
) : BaseState()
