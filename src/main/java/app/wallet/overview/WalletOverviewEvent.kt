package app.wallet.overview

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * Events of the wallets overview, handled by WalletOverviewViewModel.
 */
interface WalletOverviewEvent : BaseEvent
