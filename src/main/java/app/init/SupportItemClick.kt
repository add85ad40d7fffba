/*
 * Wraps a clicked support item; handleEvent sends the item's own event.
 */
package app.init

import effects.UiEvent

data class SupportItemClick(val item: SupportItem) : UiEvent
