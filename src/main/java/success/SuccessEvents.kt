package success

import com.jalronex.application.ui.base.events.BaseEvent

/** Sent by app.melrizo.EventDispatchAction kind 10. */
data object SuccessEvent : BaseEvent

/** Kind 11: the done button of the success screen. */
data object DoneEvent : BaseEvent
