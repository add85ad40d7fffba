package com.jalronex.domain.entities.network.staking

import app.datetime.DateTime
import com.jalronex.domain.enums.transaction.TransactionStatus
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is non-null; creationDate carries the annotated key createdAt.
 */
data class NwStakingReward(
    @b_2("uuid") val uuid: String,
    @b_2("transactionUuid") val transactionUuid: String,
    @b_2("createdAt") val creationDate: DateTime,
    @b_2("amount") val amount: Double,
    @b_2("status") val status: TransactionStatus,
)
