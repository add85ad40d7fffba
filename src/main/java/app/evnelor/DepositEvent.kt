package app.evnelor

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * Events of the fiat deposit start screen: its input, the wallet to load, the access check.
 */
interface DepositEvent : BaseEvent

/** Checks the profile and the fiat access before the deposit starts. */
data object CheckAccessEvent : DepositEvent
