package app.staking.period

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * An event of the staking period details screen.
 */
interface PeriodDetailsEvent : BaseEvent
