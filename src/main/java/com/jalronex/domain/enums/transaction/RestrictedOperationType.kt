package com.jalronex.domain.enums.transaction

import serialization.JsonFieldName

enum class RestrictedOperationType {
    @JsonFieldName("BUY")
    BUY,

    @JsonFieldName("SELL")
    SELL,

    /**
     * On the wire, SWAP is sent as EXCHANGE and SEND as WITHDRAWAL.
     */
    @JsonFieldName("EXCHANGE")
    SWAP,

    @JsonFieldName("WITHDRAWAL")
    SEND,

    @JsonFieldName("DEPOSIT")
    DEPOSIT,

    @JsonFieldName("STAKING")
    STAKING,
}
