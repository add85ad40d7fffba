package app.fiat.withdraw

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * Events of the fiat withdrawal, handled by WithdrawViewModel.
 */
interface WithdrawEvent : BaseEvent
