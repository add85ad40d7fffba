/*
 * UI event that carries the text for a backspace action.
 */
package app.events6

import com.jalronex.application.ui.base.events.BaseEvent

data class BackspaceEvent(val text: String) : BaseEvent
