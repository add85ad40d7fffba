package app.fiat

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * Events of the fiat wallet screen, handled by FiatWalletViewModel.
 */
interface FiatWalletEvent : BaseEvent
