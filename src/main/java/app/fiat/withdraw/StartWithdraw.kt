/*
 * Withdraw effect posted when fiat access is granted, carrying the wallet UUID.
 */
package app.fiat.withdraw

data class StartWithdraw(val fiatWalletUuid: String) : WithdrawEffect
