package app.ui.staking

/**
 * Loads the periods and meta of a non-FIXED staking and builds one row per period, once rates are known.
 */
internal data object PeriodRewardsState : StakingEvent
