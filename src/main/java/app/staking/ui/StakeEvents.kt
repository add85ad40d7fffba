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

/** The KYC of the user is not done: opens the verification before staking. */
internal data object OpenSumsub : NavigationEvent

/** A VPN was detected: opens the result screen that asks to turn it off. */
internal data object OpenResultScreen : NavigationEvent

/** Closes the staking screen (the user's country may not stake). */
internal data object CloseScreen : NavigationEvent

/** The info button of the renewal switch, as the offer content sends it. */
internal data object ScreenOpenedEvent : StakingUiEvent

/** The info button of the staking type, as the offer content sends it. */
internal data object ScreenClosedEvent : StakingUiEvent

/** The continue button, as the offer content sends it. */
internal data object ActivityResultEvent : StakingUiEvent
