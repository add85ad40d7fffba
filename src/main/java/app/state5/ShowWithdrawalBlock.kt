/*
 * Transactions action carrying a reason id and a locked-until time, which may be null.
 */
package app.state5

import app.datetime.DateTime

data class ShowWithdrawalBlock(
        val reasonId: Int,
        val lockedUntil: DateTime?,
    ) : TransactionsAction
