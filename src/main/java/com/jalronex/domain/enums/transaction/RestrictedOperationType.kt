/*
 * Operation types that Gson maps from server strings.
 */
package com.jalronex.domain.enums.transaction

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class RestrictedOperationType {
    @JsonFieldName("BUY")
    BUY,

    @JsonFieldName("SELL")
    SELL,

    /**
     * The server's EXCHANGE maps to SWAP.
     */
    @JsonFieldName("EXCHANGE")
    SWAP,

    /**
     * The server's WITHDRAWAL maps to SEND.
     */
    @JsonFieldName("WITHDRAWAL")
    SEND,

    @JsonFieldName("DEPOSIT")
    DEPOSIT,

    @JsonFieldName("STAKING")
    STAKING,
}
