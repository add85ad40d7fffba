/*
 * Event that carries new search text for the wallet lists.
 */
package app.dispatch6

data class SearchTextChangedEvent(val text: String) : WalletPickerEvent
