/*
 * Withdraw-screen event that carries a description text.
 */
package app.binding

internal data class DescriptionChangedEvent(val description: String) : app.withdraw.FiatWithdrawEvent
