package bitmap

import com.jalronex.application.ui.base.events.BaseEvent

/** Sent by app.melrizo.EventDispatchAction kind 16. */
data object PhotoCapturedEvent : BaseEvent

/** Sent by app.melrizo.EventDispatchAction kind 17. */
data object PhotoRetakeEvent : BaseEvent
