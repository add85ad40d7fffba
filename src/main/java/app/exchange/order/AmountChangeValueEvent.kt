/*
 * Swap event carrying a newly entered amount as an unparsed string.
 */
package app.exchange.order

data class AmountChangeValueEvent(val amount: String) : SwapEvent
