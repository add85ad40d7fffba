package picker

import com.jalronex.application.ui.base.events.BaseEvent

/** Back from the picker (app.melrizo.EventDispatchAction kind 18). */
data object BackEvent2 : BaseEvent
