package app.receive

import com.jalronex.application.ui.base.events.BaseEvent

/** The receive screen's copy button (app.state5.EventDispatchAction kind 24). */
data object ReceiveCopyClicked : BaseEvent
