/*
 * Event carrying the wallet and transaction ids that start loading one transaction.
 */
package app.event

import com.jalronex.domain.entities.data.transaction.TransactionIds

data class DataEvent(val transactionIds: TransactionIds) : ScreenEvent2
