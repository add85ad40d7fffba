package app.events

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * The amount field's text after the input formatter, sent as the payer types (ValueForwarder kind 3).
 */
data class AmountChangedEvent(val amount: String) : BaseEvent
