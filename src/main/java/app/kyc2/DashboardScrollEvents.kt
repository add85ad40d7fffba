package app.kyc2

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * The dashboard menu's Sell (its onExchangeClicked: VerificationNavigator.navigate, which
 * ActionDispatcher's kinds 26 and 27 call): the view model's sell access check.
 */
object SellMenuClickEvent : BaseEvent
