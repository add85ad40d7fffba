/*
 * Models a payment status reply decoded by Gson, whose Status enum places each of the nine states
 * in exactly one of four groups.
 */
package com.jalronex.domain.entities.network.payment

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwGetPaymentStatusResponse(
    @field:JsonFieldName("status")
    val status: Status,
    @field:JsonFieldName("payment3dsLink")
    val payment3dsLink: String,
    @field:JsonFieldName("transactionUuid")
    val transactionUuid: String,
) {
    /**
     * Each constant maps its exact JSON string; only PENDING, ORDER_PROCESSING and REFUND_PENDING
     * land in isProcessing.
     */
    enum class Status {
        @JsonFieldName("PENDING")
        PENDING,

        @JsonFieldName("PENDING_3DS")
        PENDING_3DS,

        @JsonFieldName("ORDER_PROCESSING")
        ORDER_PROCESSING,

        @JsonFieldName("APPROVED")
        APPROVED,

        @JsonFieldName("FUNDS_COLLECTED")
        FUNDS_COLLECTED,

        @JsonFieldName("DECLINED")
        DECLINED,

        @JsonFieldName("REFUND_PENDING")
        REFUND_PENDING,

        @JsonFieldName("REFUND_COMPLETED")
        REFUND_COMPLETED,

        @JsonFieldName("REFUND_DECLINED")
        REFUND_DECLINED;

        fun isPending3DS(): Boolean = this == PENDING_3DS
        /**
         * REFUND_COMPLETED counts as success, so a finished refund is reported as done rather than
         * failed.
         */
        fun isSuccess(): Boolean = this == APPROVED || this == FUNDS_COLLECTED || this == Status.REFUND_COMPLETED
        fun isError(): Boolean = this == DECLINED || this == REFUND_DECLINED

        // Anything that is neither finished nor waiting for 3DS is still being processed
        fun isProcessing(): Boolean = !isSuccess() && !isError() && !isPending3DS()

    }
}
