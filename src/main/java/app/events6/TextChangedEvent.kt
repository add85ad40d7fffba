package app.events6

import app.support2.BaseEvent

/**
 * Data class: events with the same text are equal and hash alike.
 */
data class TextChangedEvent(val text: String) : BaseEvent()
