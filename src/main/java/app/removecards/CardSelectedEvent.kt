package app.removecards

/**
 * A card of the sheet was selected or unselected.
 */
data class CardSelectedEvent(val cardId: String, val isSelected: Boolean) : DialogEvent
