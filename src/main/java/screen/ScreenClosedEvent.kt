package screen

import com.jalronex.application.ui.base.events.BaseEvent

/** The screen was closed (app.melrizo.EventDispatchAction kind 22). */
data object ScreenClosedEvent : BaseEvent
