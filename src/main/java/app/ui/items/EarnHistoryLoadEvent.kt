package app.ui.items

/**
 * Starts the subscriptions to the current and finished stakings; sent once when the view model is
 * built.
 */
data object EarnHistoryLoadEvent : ItemEvent
