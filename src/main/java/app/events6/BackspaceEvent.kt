package app.events6

import app.support2.BaseEvent

/**
 * Data class, so two events with identical text compare equal.
 */
data class BackspaceEvent(val text: String) : BaseEvent()
