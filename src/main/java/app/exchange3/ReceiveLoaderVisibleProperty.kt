/*
 * Exposes SwapState's isReceiveLoaderVisible as a property reference usable with any SwapState.
 */
package app.exchange3

val ReceiveLoaderVisibleProperty = SwapState::isReceiveLoaderVisible
