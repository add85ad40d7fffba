package app.earn

/**
 * Rebuilds the earn screen's list for the selected tab from the loaded offers and stakings.
 */
object DashboardEvent : ScreenEvent2
