/*
 * Carries the receive amount as the raw text that was entered.
 */
package app.exchange3

data class ReceiveAmountChangedEvent(val amount: String) : ExchangeEvent
