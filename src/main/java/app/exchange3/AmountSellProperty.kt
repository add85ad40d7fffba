/*
 * Exposes SwapState's amountSell as a property reference usable with any SwapState.
 */
package app.exchange3

val AmountSellProperty = SwapState::amountSell
