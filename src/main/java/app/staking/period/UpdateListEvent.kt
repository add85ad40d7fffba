package app.staking.period

/**
 * Rebuilds the period details list from the loaded staking and rate.
 */
data object UpdateListEvent : PeriodDetailsEvent
