/*
 * Carries the transaction and wallet UUIDs from fragment arguments to the view model.
 */
package ui.transaction

data class DataEvent(val transactionUuid:String, val walletUuid:String) : TransactionEvent
