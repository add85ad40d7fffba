/*
 * Models a buy or sell flow, plus a data-less fallback, as a sealed set of variants. Both data
 * variants share the Status enum, have nullable order details and fix their own Type tag.
 */
package com.jalronex.domain.entities.data.buycrypto

import app.datetime.DateTime

sealed interface UserAcquisitionFlow {

    data class BuyCryto(
        val uuid: String,
        val status: Status,
        val dismissedAt: DateTime?,
        val sourceAmount: Double?,
        val sourceCurrency: String?,
        val targetCurrency: String?,
        val targetNetwork: String?
    ) : UserAcquisitionFlow {
        /**
         * Declared in the body rather than the constructor, so data-class equals, hashCode, copy
         * and toString ignore it.
         */
        val flowType = Type.BUY_CRYPTO
    }

    data class SellCryto(
        val uuid: String,
        val status: Status,
        val dismissedAt: DateTime?,
        val sourceAmount: Double?,
        val sourceCurrency: String?,
        val sourceNetwork: String?,
        val targetCurrency: String?,
        val ibanUuid: String?
    ) : UserAcquisitionFlow {
        val flowType = Type.SELL_CRYPTO
    }

    enum class Type {
        BUY_CRYPTO,
        SELL_CRYPTO
    }

    enum class Status {
        GET_STARTED,
        WAIT_FOR_FUNDS,
        @Deprecated("Deprecated status")
        FUNDS_ARRIVED,
        EXCHANGE_IN_PROGRESS,
        WITHDRAWAL_IN_PROGRESS,
        CANCELED,
        COMPLETED,
        FAILED
    }

    /**
     * Singleton variant with no fields, so an exhaustive `when` over the interface must also
     * handle it.
     */
    data object Unknown : UserAcquisitionFlow
}
