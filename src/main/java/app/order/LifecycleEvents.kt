package app.order

// The sell review's lifecycle events, sent by ScreenPresenter: step 1 on start, step 0 on create.

/** First of the three start events (ScreenPresenter step 1): the locale. */
data object ClaimRewardContinuation : OrderEvent

/** Second of the three start events: the withdrawal fee and the expected amount. */
data object ConfirmEvent : OrderEvent

/** Third of the three start events. */
data object AccountRepository : OrderEvent

/** The review is created (ScreenPresenter step 0): the withdrawal account. */
data object FetchChallengesContinuation : OrderEvent
