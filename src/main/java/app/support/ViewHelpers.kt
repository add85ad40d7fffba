package app.support

import app.transaction.detail.OpenedFrom
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.enums.transaction.TransactionType

/**
 * True for any order-history opening, and for exchange transactions from any origin.
 */
fun isFromOrderHistoryOrExchange(transactionInformation: Transaction, openedFrom: OpenedFrom): Boolean {
    return openedFrom == OpenedFrom.ORDER_HISTORY || transactionInformation.type == TransactionType.EXCHANGE
}

/** The view helpers as the row factories call them, by this file's name. */
object ViewHelpers {
    fun isFromOrderHistoryOrExchange(transactionInformation: Transaction, openedFrom: OpenedFrom): Boolean =
        app.support.isFromOrderHistoryOrExchange(transactionInformation, openedFrom)
}
