package app.crypto

import com.jalronex.application.ui.base.events.BaseEvent

/** What the deposit flow's screen tells its view model (the flow's start and the wallet picked). */
interface Action : BaseEvent
