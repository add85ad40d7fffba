/*
 * Event carrying the raw text the user entered as the sell amount.
 */
package app.exchange3

internal data class SellAmountChangedEvent(
    val amount: String
) : ExchangeEvent
