package app.ui.reducers

/**
 * Subscribes to wallet data updates for this UUID.
 */
data class ObserveFiatWalletEvent(val fiatWalletUuid: String) : DepositInfoEvent
