/*
 * Exchange event carrying one merchant transaction id string.
 */
package app.exchange8

data class StatusEvent(val merchantTransactionId: String) : ExchangeEvent
