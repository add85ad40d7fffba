package com.jalronex.domain.enums.transaction

import com.google.gson.annotations.SerializedName

enum class RestrictedOperationType {
    @SerializedName("BUY")
    BUY,

    @SerializedName("SELL")
    SELL,

    /**
     * On the wire, SWAP is sent as EXCHANGE and SEND as WITHDRAWAL.
     */
    @SerializedName("EXCHANGE")
    SWAP,

    @SerializedName("WITHDRAWAL")
    SEND,

    @SerializedName("DEPOSIT")
    DEPOSIT,

    @SerializedName("STAKING")
    STAKING,
}
