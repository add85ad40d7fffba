/*
 * Exposes SwapState's termOfServiceUrl as a property reference usable with any SwapState.
 */
package app.exchange3

val TermOfServiceUrlProperty = SwapState::termOfServiceUrl
