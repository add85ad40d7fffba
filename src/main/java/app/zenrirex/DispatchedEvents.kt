package app.zenrirex

// The recurring-buy screen's fixed events that DashboardActionDispatcher kinds 17 to 22 send.

/** Kind 17: "create new" was tapped; the view model moves to the next step. */
data object AppUserDtoCompanion : Event

/** Kind 19: the monthly frequency was tapped. */
data object BuyEvent : Event

/** Sent by DashboardActionDispatcher kind 20. */
data object ZenriRexEvent1 : Event

/** Sent by DashboardActionDispatcher kind 22. */
data object ZenriRexEvent2 : Event
