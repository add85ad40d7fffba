/*
 * Exposes SwapState's amountReceive as a property reference usable with any SwapState.
 */
package app.exchange3

val AmountReceiveProperty = SwapState::amountReceive
