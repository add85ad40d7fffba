package staking

import com.jalronex.application.ui.base.events.BaseEvent

// The staking screens' fixed events that app.melrizo.EventDispatchAction kinds 1 to 3 send.

/** Sent by EventDispatchAction kind 1. */
data object Scenario : BaseEvent

/** Sent by EventDispatchAction kind 2. */
data object InitialState : BaseEvent

/** Sent by EventDispatchAction kind 3: the amount entry is opened. */
data object OpenAmountEvent : BaseEvent
