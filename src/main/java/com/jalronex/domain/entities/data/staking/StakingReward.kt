/*
 * Holds one staking reward linked to a transaction and sorts its status into finished or
 * still-waiting groups.
 */
package com.jalronex.domain.entities.data.staking

import app.datetime.DateTime
import com.jalronex.domain.enums.transaction.TransactionStatus
import com.jalronex.domain.enums.transaction.TransactionStatus.CANCELED
import com.jalronex.domain.enums.transaction.TransactionStatus.DECLINED
import com.jalronex.domain.enums.transaction.TransactionStatus.DONE
import com.jalronex.domain.enums.transaction.TransactionStatus.EMAIL_CONFIRMATION
import com.jalronex.domain.enums.transaction.TransactionStatus.PENDING

data class StakingReward(
    val uuid: String,
    val transactionUuid: String,
    val creationDate: DateTime,
    val amount: Double,
    val status: TransactionStatus
) {

    /**
     * A reward counts as completed even when CANCELED or DECLINED, so completed does not mean paid
     * out; any status outside both lists makes isCompleted and isPending both false.
     */
    val isCompleted: Boolean
        get() = status in listOf(DONE, CANCELED, DECLINED)

    val isPending: Boolean
        get() = status in listOf(EMAIL_CONFIRMATION, PENDING)
}
