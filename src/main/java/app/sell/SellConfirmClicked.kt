package app.sell

import com.jalronex.application.ui.base.events.BaseEvent

/** The sell confirm button (app.state5.EventDispatchAction kind 11). */
data object SellConfirmClicked : BaseEvent
