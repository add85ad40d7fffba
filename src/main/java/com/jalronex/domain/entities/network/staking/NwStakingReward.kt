/*
 * Gson mapping of one staking reward. It holds the reward's UUID, the linked transaction's UUID,
 * the amount, the transaction status, and the creation time from the createdAt key.
 */
package com.jalronex.domain.entities.network.staking

import app.datetime.DateTime
import com.jalronex.domain.enums.transaction.TransactionStatus
import com.google.gson.annotations.SerializedName

data class NwStakingReward(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("transactionUuid") val transactionUuid: String,
    @SerializedName("createdAt") val creationDate: DateTime,
    @SerializedName("amount") val amount: Double,
    @SerializedName("status") val status: TransactionStatus,
)
