/*
 * UI event that carries the changed text as a string.
 */
package app.events6

import com.jalronex.application.ui.base.events.BaseEvent

data class TextChangedEvent(val text: String) : BaseEvent
