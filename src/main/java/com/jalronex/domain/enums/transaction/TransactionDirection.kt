package com.jalronex.domain.enums.transaction

import serialization.JsonFieldName

enum class TransactionDirection {
    @JsonFieldName("SENT")
    SENT,

    @JsonFieldName("RECEIVED")
    RECEIVED;

    /**
     * True only for SENT; RECEIVED gives false.
     */
    val isSend get() = this == SENT
}
