/*
 * Withdraw event that carries the fiat wallet UUID and starts the access check.
 */
package app.fiat.withdraw

data class DataEvent(val fiatWalletUuid: String) : WithdrawEvent
