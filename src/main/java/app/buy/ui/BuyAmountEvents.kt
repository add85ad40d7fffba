package app.buy.ui

import com.jalronex.application.ui.base.events.BaseEvent

/** The amount to pay was typed (stored as typed). */
data class AmountFromInputEvent(val text: String) : BaseEvent

/** A change of the amount to pay that the buy amount screen recalculates its quote for. */
data class AmountDiff(val text: String)
