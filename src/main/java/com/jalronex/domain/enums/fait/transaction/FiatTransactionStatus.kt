/*
 * Fiat transaction states that Gson reads from lowercase JSON strings, such as "on_hold" to
 * ON_HOLD, with checks for three of the states.
 */
package com.jalronex.domain.enums.fait.transaction

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class FiatTransactionStatus {
    /**
     * Gson's enum adapter gives null for a string not listed here, such as "PENDING" in capitals.
     */
    @JsonFieldName("pending")
    PENDING,

    @JsonFieldName("error")
    ERROR,

    @JsonFieldName("completed")
    COMPLETED,

    @JsonFieldName("filled")
    FILLED,

    @JsonFieldName("declined")
    DECLINED,

    @JsonFieldName("send")
    SEND,

    @JsonFieldName("processing")
    PROCESSING,

    @JsonFieldName("failed")
    FAILED,

    @JsonFieldName("terminated")
    TERMINATED,

    @JsonFieldName("on_hold")
    ON_HOLD;

    /**
     * Each check is an exact match; FAILED, TERMINATED and ON_HOLD answer false to all three.
     */
    val isPending: Boolean get() = this == PENDING
    val isError: Boolean get() = this == ERROR
    val isDeclined: Boolean get() = this == DECLINED

}
