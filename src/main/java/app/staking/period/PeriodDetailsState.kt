/*
 * Holds the ordered rows that the period details list renders.
 */
package app.staking.period

import app.state.BaseState

data class PeriodDetailsState(
    val list: List<ListRowItem>
) : BaseState()
