package app.staking.ui2

/** Rebuilds the detail rows (yield, rewards, period, dates) from the staking and the rates. */
object SummaryEvent : HeaderEvent

/** Reloads the staking's metadata; only flexible stakings have any to refresh. */
object RefreshEvent : HeaderEvent

/** The info button of the period row: explains what happens when the period ends. */
object PeriodInfoEvent : HeaderEvent

/** The info button of the staking type: explains fixed or flexible staking. */
object TypeInfoEvent : HeaderEvent

/** The processing-time row: opens the staking's rewards history. */
object HistoryClick : HeaderEvent

/** The unstake button of a claimable staking. */
object UnstakeEvent : HeaderEvent

/** The stake-more button of a claimable staking. */
object StakeMoreEvent : HeaderEvent

/** The claim button of the rewards box. */
object ClaimRewardsEvent : HeaderEvent
