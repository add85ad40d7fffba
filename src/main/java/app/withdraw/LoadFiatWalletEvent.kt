/*
 * Withdrawal event that names by uuid the fiat wallet to load.
 */
package app.withdraw

data class LoadFiatWalletEvent(val fiatWalletUuid: String) : FiatWithdrawEvent
