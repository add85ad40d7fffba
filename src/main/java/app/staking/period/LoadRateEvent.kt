package app.staking.period

/**
 * Loads the fiat rate of the loaded staking's currency; sent once the staking is set.
 */
data object LoadRateEvent : PeriodDetailsEvent
