package com.jalronex.domain.enums.transaction

import serialization.JsonFieldName

/**
 * Same wire names as TransactionDirection, but this enum has no isSend helper.
 */
enum class FiatTransactionDirection {
    @JsonFieldName("SENT")
    SENT,

    @JsonFieldName("RECEIVED")
    RECEIVED,
}
