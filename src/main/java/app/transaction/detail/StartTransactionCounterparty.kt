package app.transaction.detail

import com.jalronex.domain.entities.data.transaction.TransactionIds

/**
 * Navigation target holding the wallet and transaction id pair set by DataEvent.
 */
data class StartTransactionCounterparty(val transactionIds: TransactionIds): FormContent

/** The name the details screen handles this action under. */
typealias StartCounterpartyEvent = StartTransactionCounterparty
