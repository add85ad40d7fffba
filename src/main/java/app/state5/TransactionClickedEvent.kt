/*
 * Transaction event carrying the uuid of the clicked transaction.
 */
package app.state5

data class TransactionClickedEvent(val transactionUuid: String) : TransactionEvent
