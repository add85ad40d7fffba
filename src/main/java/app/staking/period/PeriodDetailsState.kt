package app.staking.period

import app.viewmodel4.BaseState

/**
 * Rows render in this order, and adjacent ListItems are drawn as one group.
 */
data class PeriodDetailsState(
    val list: List<ListRowItem>
) : BaseState()
