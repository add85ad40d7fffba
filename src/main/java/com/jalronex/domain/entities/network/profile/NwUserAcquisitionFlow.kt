/*
 * Describes quick buy and sell flows as a sealed interface with three implementations. SellCrypto
 * and BuyCrypto hold a uuid, a shared Status, and optional amounts, currencies and a dismissal
 * time, while Unknown holds nothing. FlowType names the two flow kinds plus UNKNOWN, and its JSON
 * names come from companion constants, so the same strings can also be used as ordinary values.
 */
package com.jalronex.domain.entities.network.profile

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName as JsonFieldName

sealed interface NwUserAcquisitionFlow {

    class Unknown : NwUserAcquisitionFlow

    /**
     * Annotation arguments must be compile-time constants, which is why these strings are const
     * vals in the companion; each one equals the name of the constant it labels.
     */
    enum class FlowType {

        @JsonFieldName(value = FLOW_TYPE_BUY)
        QUICK_BUY,

        @JsonFieldName(value = FLOW_TYPE_SELL)
        QUICK_SELL,

        UNKNOWN,
    }

    /**
     * Both flow classes share this Status, and each annotation repeats the constant's own name.
     */
    enum class Status {
        @JsonFieldName(value = "GET_STARTED")
        GET_STARTED,

        @JsonFieldName(value = "WAIT_FOR_FUNDS")
        WAIT_FOR_FUNDS,

        @JsonFieldName(value = "FUNDS_ARRIVED")
        FUNDS_ARRIVED,

        @JsonFieldName(value = "EXCHANGE_IN_PROGRESS")
        EXCHANGE_IN_PROGRESS,

        @JsonFieldName(value = "WITHDRAWAL_IN_PROGRESS")
        WITHDRAWAL_IN_PROGRESS,

        @JsonFieldName(value = "CANCELED")
        CANCELED,

        @JsonFieldName(value = "COMPLETED")
        COMPLETED,

        @JsonFieldName(value = "FAILED")
        FAILED,
    }

    /**
     * Differs from BuyCrypto by naming a source network and an IBAN uuid, where BuyCrypto names a
     * target network instead.
     */
    class SellCrypto(

        @JsonFieldName(value = "uuid")
        val uuid: String,

        @JsonFieldName(value = "status")
        val status: Status,

        @JsonFieldName(value = "dismissedAt")
        val dismissedAt: DateTime?,

        @JsonFieldName(value = "sourceAmount")
        val sourceAmount: Double?,

        @JsonFieldName(value = "sourceCurrency")
        val sourceCurrency: String?,

        @JsonFieldName(value = "sourceNetwork")
        val sourceNetwork: String?,

        @JsonFieldName(value = "targetCurrency")
        val targetCurrency: String?,

        @JsonFieldName(value = "ibanUuid")
        val ibanUuid: String?,
    ) : NwUserAcquisitionFlow

    class BuyCrypto(

        @JsonFieldName(value = "uuid")
        val uuid: String,

        @JsonFieldName(value = "status")
        val status: Status,

        @JsonFieldName(value = "dismissedAt")
        val dismissedAt: DateTime?,

        @JsonFieldName(value = "sourceAmount")
        val sourceAmount: Double?,

        @JsonFieldName(value = "sourceCurrency")
        val sourceCurrency: String?,

        @JsonFieldName(value = "targetCurrency")
        val targetCurrency: String?,

        @JsonFieldName(value = "targetNetwork")
        val targetNetwork: String?,
    ) : NwUserAcquisitionFlow

    companion object {
        const val FLOW_TYPE_BUY = "QUICK_BUY"
        const val FLOW_TYPE_SELL = "QUICK_SELL"
    }
}
