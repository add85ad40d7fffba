package app.order

// The sell review's lifecycle events, sent by ScreenPresenter: step 1 on pause, step 0 on stop.

/** First of the three pause events (ScreenPresenter step 1). */
data object ClaimRewardContinuation : OrderEvent

/** Second of the three pause events. */
data object ConfirmEvent : OrderEvent

/** Third of the three pause events. */
data object AccountRepository : OrderEvent

/** The review stops (ScreenPresenter step 0). */
data object FetchChallengesContinuation : OrderEvent
