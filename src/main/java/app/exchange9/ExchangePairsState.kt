package app.exchange9

import app.list.SelectableItem

import app.list.FilterType
import app.state.BaseState

/**
 * A null emptyTitleIconId shows the empty title with no icon.
 */
data class ExchangePairsState(
        val searchText: String,
        val filters: List<SelectableItem>,
        val pairs: List<TradingPair>,
        val isEmptyVisible: Boolean,
        val emptyTitleId: Int,
        val emptyTitleIconId: Int?,
        val emptyTextId: Int,
        /** The back button shows (swap is not in the nav bar). */
        val showBackButton: Boolean = false,
) : BaseState()
