/*
 * Exchange UI event carrying the sell-side amount as raw text.
 */
package exchange2

data class AmountSellChangedEvent(val amount: String) : ExchangeUiEvent
