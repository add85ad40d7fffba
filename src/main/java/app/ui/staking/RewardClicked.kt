/*
 * Row-tap marker for a reward row, carrying the tapped reward model.
 */
package app.ui.staking

internal data class RewardClicked(val data: EarnedRewardsModel) : StakingFlowMarker
