package app.state5

import com.jalronex.application.ui.base.events.BaseEvent

// Fixed events of app.state5.EventDispatchAction kinds 0 to 2.

/** Sent by EventDispatchAction kind 0. */
data object ChallengesEvent : BaseEvent

/** Sent by EventDispatchAction kind 1. */
data object ClassSelector : BaseEvent

/** Sent by EventDispatchAction kind 2. */
data object BackEvent2 : BaseEvent
