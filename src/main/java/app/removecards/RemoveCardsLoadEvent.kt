package app.removecards

/**
 * Loads the saved cards into the sheet.
 */
data object RemoveCardsLoadEvent : DialogEvent
