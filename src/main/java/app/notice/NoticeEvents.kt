package app.notice

import com.jalronex.application.ui.base.events.BaseEvent

/** The notice was accepted (app.state5.EventDispatchAction kind 3). */
data object NoticeAccepted : BaseEvent

/** The notice was dismissed (app.state5.EventDispatchAction kind 4). */
data object NoticeDismissed : BaseEvent
