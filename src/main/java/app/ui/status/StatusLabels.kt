/*
 * Maps each transaction status to the string resource id of its label.
 */
package app.ui.status

import com.jalronex.domain.enums.transaction.TransactionStatus

fun TransactionStatus.messageRes(forCustomer: Boolean): Int = when (this) {
    TransactionStatus.IN_PROGRESS -> 2131887176
    TransactionStatus.DONE -> 2131888192
    TransactionStatus.ERROR -> 2131886935
    TransactionStatus.CANCELED -> 2131888191
    TransactionStatus.DECLINED -> 2131888211
    // Only this status depends on forCustomer: true picks the first id, false the second.
    TransactionStatus.EMAIL_CONFIRMATION -> if (forCustomer)
        2131888221 else 2131888220

    // Several statuses share one label: PENDING with AML_FROZEN, and the three AML awaiting
    // statuses with each other.
    TransactionStatus.PENDING,
    TransactionStatus.AML_FROZEN -> 2131888245

    TransactionStatus.AML_AWAITING_USER_DATA,
    TransactionStatus.AML_AWAITING_USER_LIVENESS_CHECK,
    TransactionStatus.AML_AWAITING_SELF_HOSTED_WALLET_SIGNED -> 2131887486
}

/** The string id of a transaction status's label (the status's message text; forCustomer as in messageRes). */
fun statusLabelId(status: TransactionStatus, forCustomer: Boolean): Int = status.messageRes(forCustomer)
