/*
 * Transaction directions mapped from SENT and RECEIVED; isSend is true only for SENT.
 */
package com.jalronex.domain.enums.transaction

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class TransactionDirection {
    @JsonFieldName("SENT")
    SENT,

    @JsonFieldName("RECEIVED")
    RECEIVED;

    val isSend get() = this == SENT
}
