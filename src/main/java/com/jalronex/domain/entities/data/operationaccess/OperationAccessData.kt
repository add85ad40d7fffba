/*
 * Says whether an operation may proceed, and may carry a lock end time, reason and message;
 * ALLOWED is a shared instance with access granted and all three left null.
 */
package com.jalronex.domain.entities.data.operationaccess

import app.datetime.DateTime

data class OperationAccessData(
    val isAllowed: Boolean,
    val lockedUntil: DateTime?,
    val reason: String?,
    val message: String?
) {
    companion object{
        val ALLOWED = OperationAccessData(
            true,
            null,
            null,
            null
        )

        const val REASON_NEW_CARD_PURCHASE = "NEW_CARD_PURCHASE"
    }

}
