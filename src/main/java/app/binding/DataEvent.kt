/*
 * Withdraw-screen event that carries only a fiat wallet UUID.
 */
package app.binding

internal data class DataEvent(val fiatWalletUuid: String) : app.withdraw.FiatWithdrawEvent
