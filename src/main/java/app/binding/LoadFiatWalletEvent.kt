package app.binding

import app.withdraw.FiatWithdrawEvent

/**
 * Indicates that the data of a specific fiat wallet should be loaded.
 *
 * @property fiatWalletUuid The id of the target Fiat wallet.
 */
data class LoadFiatWalletEvent(val fiatWalletUuid: String) : FiatWithdrawEvent
