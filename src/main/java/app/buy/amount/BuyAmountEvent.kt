package app.buy.amount

import com.jalronex.application.ui.base.events.BaseEvent

/** An event of the buy amount screen (app.buy.ui.BuyAmountFragment) for its view model. */
interface BuyAmountEvent : BaseEvent
