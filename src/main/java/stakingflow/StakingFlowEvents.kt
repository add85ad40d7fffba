package stakingflow

import com.jalronex.application.ui.base.events.BaseEvent

// The staking flow's fixed events that app.melrizo.EventDispatchAction kinds 6, 7 and 9 send.

/** Kind 6: the flow is cancelled. */
data object CancelEvent : BaseEvent

/** Kind 7: the choice is saved. */
data object SaveEvent : BaseEvent

/** Kind 9: back from the staking flow. */
data object StakingBackEvent : BaseEvent
