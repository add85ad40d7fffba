package com.jalronex.domain.enums.transaction

import com.google.gson.annotations.SerializedName

/**
 * Same wire names as TransactionDirection, but this enum has no isSend helper.
 */
enum class FiatTransactionDirection {
    @SerializedName("SENT")
    SENT,

    @SerializedName("RECEIVED")
    RECEIVED,
}
