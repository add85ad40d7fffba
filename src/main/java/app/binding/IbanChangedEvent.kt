/*
 * Withdraw-screen event that carries the chosen IBAN's UUID.
 */
package app.binding

internal data class IbanChangedEvent(val ibanUuid: String) : app.withdraw.FiatWithdrawEvent
