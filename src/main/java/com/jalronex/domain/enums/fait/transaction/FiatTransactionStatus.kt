package com.jalronex.domain.enums.fait.transaction

import com.google.gson.annotations.SerializedName

/**
 * Wire names are lowercase, unlike the uppercase names in the exchange enums.
 */
enum class FiatTransactionStatus {
    @SerializedName("pending")
    PENDING,

    @SerializedName("error")
    ERROR,

    @SerializedName("completed")
    COMPLETED,

    @SerializedName("filled")
    FILLED,

    @SerializedName("declined")
    DECLINED,

    @SerializedName("send")
    SEND;

    /**
     * COMPLETED, FILLED and SEND have no flag here.
     */
    val isPending: Boolean get() = this == PENDING
    val isError: Boolean get() = this == ERROR
    val isDeclined: Boolean get() = this == DECLINED

}
