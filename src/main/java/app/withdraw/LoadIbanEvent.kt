/*
 * Withdrawal event that names a fiat wallet uuid and an IBAN uuid.
 */
package app.withdraw

data class LoadIbanEvent(val fiatWalletUuid: String, val ibanUuid: String) : FiatWithdrawEvent
