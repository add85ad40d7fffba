package app.buy.ui

import com.jalronex.application.ui.base.events.BaseEvent

/** The buy amount screen was left (its lifecycle stopped). */
object BuyAmountDismissEvent : BaseEvent
