package app.ui.staking

/**
 * Builds the rows of a FIXED staking from the staking itself, once rates are known.
 */
internal data object FixedRewardsState : StakingEvent
