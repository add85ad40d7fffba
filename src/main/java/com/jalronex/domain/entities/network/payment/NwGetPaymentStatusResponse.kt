package com.jalronex.domain.entities.network.payment

import com.google.gson.annotations.SerializedName

data class NwGetPaymentStatusResponse(
    @field:SerializedName("status")
    val status: Status,
    @field:SerializedName("payment3dsLink")
    val payment3dsLink: String,
    @field:SerializedName("transactionUuid")
    val transactionUuid: String,
) {
    /**
     * Each constant satisfies exactly one of the four predicates below, so a newly added constant
     * counts as processing unless it is listed in one of them.
     */
    enum class Status {
        @SerializedName("PENDING")
        PENDING,

        @SerializedName("PENDING_3DS")
        PENDING_3DS,

        @SerializedName("ORDER_PROCESSING")
        ORDER_PROCESSING,

        @SerializedName("APPROVED")
        APPROVED,

        @SerializedName("FUNDS_COLLECTED")
        FUNDS_COLLECTED,

        @SerializedName("DECLINED")
        DECLINED,

        @SerializedName("REFUND_PENDING")
        REFUND_PENDING,

        @SerializedName("REFUND_COMPLETED")
        REFUND_COMPLETED,

        @SerializedName("REFUND_DECLINED")
        REFUND_DECLINED;

        fun isPending3DS(): Boolean = this == PENDING_3DS
        /**
         * REFUND_COMPLETED counts as success and REFUND_DECLINED as error, while REFUND_PENDING
         * falls through to processing.
         */
        fun isSuccess(): Boolean = this == APPROVED || this == FUNDS_COLLECTED || this == Status.REFUND_COMPLETED
        fun isError(): Boolean = this == DECLINED || this == REFUND_DECLINED

        // Anything that is neither finished nor waiting for 3DS is still being processed
        fun isProcessing(): Boolean = !isSuccess() && !isError() && !isPending3DS()

    }
}
