package com.jalronex.domain.entities.network.profile

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName

/**
 * A flow is SellCrypto, BuyCrypto or Unknown. FlowType names the buy and sell kinds.
 */
sealed interface NwUserAcquisitionFlow {

    class Unknown : NwUserAcquisitionFlow

    enum class FlowType {

        /**
         * These JSON names come from the companion constants, so editing FLOW_TYPE_BUY or
         * FLOW_TYPE_SELL changes what is read.
         */
        @SerializedName(value = FLOW_TYPE_BUY)
        QUICK_BUY,

        @SerializedName(value = FLOW_TYPE_SELL)
        QUICK_SELL,

        /**
         * The only FlowType entry without a JSON name.
         */
        UNKNOWN,
    }

    enum class Status {
        @SerializedName(value = "GET_STARTED")
        GET_STARTED,

        @SerializedName(value = "WAIT_FOR_FUNDS")
        WAIT_FOR_FUNDS,

        @SerializedName(value = "FUNDS_ARRIVED")
        FUNDS_ARRIVED,

        @SerializedName(value = "EXCHANGE_IN_PROGRESS")
        EXCHANGE_IN_PROGRESS,

        @SerializedName(value = "WITHDRAWAL_IN_PROGRESS")
        WITHDRAWAL_IN_PROGRESS,

        @SerializedName(value = "CANCELED")
        CANCELED,

        @SerializedName(value = "COMPLETED")
        COMPLETED,

        @SerializedName(value = "FAILED")
        FAILED,
    }

    /**
     * Only uuid and status are non-null. Unlike BuyCrypto, it carries sourceNetwork and ibanUuid.
     */
    class SellCrypto(

        @SerializedName(value = "uuid")
        val uuid: String,

        @SerializedName(value = "status")
        val status: Status,

        @SerializedName(value = "dismissedAt")
        val dismissedAt: DateTime?,

        @SerializedName(value = "sourceAmount")
        val sourceAmount: Double?,

        @SerializedName(value = "sourceCurrency")
        val sourceCurrency: String?,

        @SerializedName(value = "sourceNetwork")
        val sourceNetwork: String?,

        @SerializedName(value = "targetCurrency")
        val targetCurrency: String?,

        @SerializedName(value = "ibanUuid")
        val ibanUuid: String?,
    ) : NwUserAcquisitionFlow

    /**
     * Carries targetNetwork instead of sourceNetwork and has no ibanUuid. Only uuid and status are
     * non-null.
     */
    class BuyCrypto(

        @SerializedName(value = "uuid")
        val uuid: String,

        @SerializedName(value = "status")
        val status: Status,

        @SerializedName(value = "dismissedAt")
        val dismissedAt: DateTime?,

        @SerializedName(value = "sourceAmount")
        val sourceAmount: Double?,

        @SerializedName(value = "sourceCurrency")
        val sourceCurrency: String?,

        @SerializedName(value = "targetCurrency")
        val targetCurrency: String?,

        @SerializedName(value = "targetNetwork")
        val targetNetwork: String?,
    ) : NwUserAcquisitionFlow

    /**
     * These must stay const val because annotation arguments require compile-time constants.
     */
    companion object {
        const val FLOW_TYPE_BUY = "QUICK_BUY"
        const val FLOW_TYPE_SELL = "QUICK_SELL"
    }
}
