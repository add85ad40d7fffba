/*
 * Row-tap marker for a period row, carrying the tapped PeriodItem.
 */
package app.ui.staking

internal data class PeriodClicked(val data: PeriodItem) : StakingFlowMarker
