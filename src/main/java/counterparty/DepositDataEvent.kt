/*
 * Action event that gives the view model deposit transaction ids taken from arguments.
 */
package counterparty

import com.jalronex.domain.entities.data.transaction.TransactionIds

data class DepositDataEvent(
    val transactionIds: TransactionIds,
) : TransferActionEvent
