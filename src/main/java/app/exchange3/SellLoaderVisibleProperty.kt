/*
 * Exposes SwapState's isSellLoaderVisible as a property reference usable with any SwapState.
 */
package app.exchange3

val SellLoaderVisibleProperty = SwapState::isSellLoaderVisible
