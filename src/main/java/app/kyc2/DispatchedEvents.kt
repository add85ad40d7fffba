package app.kyc2

import com.jalronex.application.ui.base.events.BaseEvent

/** Sent by DashboardActionDispatcher kinds 0 and 2. */
object KycResetEvent : BaseEvent

/** Sent by DashboardActionDispatcher kind 1. */
object StakingHolder : BaseEvent
