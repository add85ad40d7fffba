package app.ui.notify

/*
 * The waiting screen's events under the names its view model handles them by.
 */

/** Loads the euro wallet's id (the deposit's destination). */
data object ErrorCause : NotificationEvent

/** Leaves the waiting screen for the main screen. */
data object AsyncEvent : NotificationEvent

/** Shows the deposit's information sheet. */
data object ClaimRewardContinuation : NotificationEvent

/** The user asked to be notified: back to the main screen. */
data object DashboardEvent : NotificationEvent
