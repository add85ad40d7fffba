/*
 * Event carrying the uuid passed to the item adapter's callback.
 */
package app.exchange5

data class TransactionClickedEvent(val uuid: String) : TransactionEvent
