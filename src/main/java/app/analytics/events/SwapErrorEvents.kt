package app.analytics.events

/** The swap screen's analytics error event and the balance error it may carry. */
typealias ErrorWrap = app.events6.ErrorEvent
typealias TextResource = app.events6.BalanceError
