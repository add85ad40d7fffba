package hunt

import com.jalronex.application.ui.base.events.BaseEvent

/** Sent by app.melrizo.EventDispatchAction for kind 29 and any unlisted kind. */
data object HuntEvent : BaseEvent
