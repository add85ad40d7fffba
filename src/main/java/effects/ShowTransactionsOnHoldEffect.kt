/*
 * Navigation event that carries a TransactionIds value and compares by it.
 */
package effects

import com.jalronex.domain.entities.data.transaction.TransactionIds

data class ShowTransactionsOnHoldEffect(val transactionIds: TransactionIds) :
    NavigationEvent
