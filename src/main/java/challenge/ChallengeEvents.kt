package challenge

import com.jalronex.application.ui.base.events.BaseEvent

/** Sent by app.melrizo.EventDispatchAction kind 13. */
data object ChallengeStartEvent : BaseEvent

/** Sent by app.melrizo.EventDispatchAction kind 14. */
data object ChallengeEndEvent : BaseEvent
