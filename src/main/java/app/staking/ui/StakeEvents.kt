package app.staking.ui

/** Rebuilds the offer rows (earnings, dates, limits) from the offer, the entered amount and the rates. */
internal data object RefreshItemsEvent : StakingEvent

/** Loads the balance of the offer's currency, shown above the amount field and checked against it. */
internal data object BalanceRequestEvent : StakingEvent

/** The info button of the processing-time row: explains what happens when the period ends. */
internal data object ProcessingTimeInfoClickEvent : StakingEvent

/** The info button of the staking type: explains fixed or flexible staking. */
internal data object InvestmentInfoClickEvent : StakingEvent

/** The continue button: checks the user's location, then opens the confirmation. */
internal data object StakeClickEvent : StakingEvent

/** Shows the hunt item that this offer may hold. */
internal data object ClaimHuntItemEvent : StakingEvent

/** An event this screen takes no action on. */
internal data object IgnoredEvent : StakingEvent
