package recurringbuyactions

/** The recurring-buy composables' taps: the shared action dispatcher, the event chosen by its kind. */
typealias EventDispatch = app.dashboard.DashboardActionDispatcher
