package app.ui.status

import app.support2.messageRes
import com.jalronex.domain.enums.transaction.TransactionStatus

/** The string id of a transaction status's label (the status's message text; forCustomer as in messageRes). */
fun statusLabelId(status: TransactionStatus, forCustomer: Boolean): Int = status.messageRes(forCustomer)
