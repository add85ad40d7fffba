/*
 * Exchange UI event carrying the receive-side amount as raw text.
 */
package exchange2

data class AmountReceiveChangedEvent(val amount: String) : ExchangeUiEvent
