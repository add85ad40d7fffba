package app.binding

import app.withdraw.FiatWithdrawEvent

/**
 * Indicates that the IBANs of a specific fiat wallet should be loaded.
 *
 * @property fiatWalletUuid The id of the target Fiat wallet.
 */
data class LoadIbansEvent(val fiatWalletUuid: String) : FiatWithdrawEvent
