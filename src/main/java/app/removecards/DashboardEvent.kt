package app.removecards

/**
 * The remove button (or retry after a failed removal): removes the selected cards.
 */
data object DashboardEvent : DialogEvent
