package com.jalronex.domain.enums.transaction

import com.google.gson.annotations.SerializedName

enum class TransactionDirection {
    @SerializedName("SENT")
    SENT,

    @SerializedName("RECEIVED")
    RECEIVED;

    /**
     * True only for SENT; RECEIVED gives false.
     */
    val isSend get() = this == SENT
}
