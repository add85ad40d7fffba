/*
 * Holds the payment-methods reply as Gson-annotated fields and converts it into the domain
 * PaymentOption.All. getModel builds an object whose two lists are filled by the private mappers.
 * Stored methods become Card entries, and available methods become BankCard, BankTransfer or
 * GooglePay entries. Any entry that maps to null is skipped through ?.let(::add). Fee bounds are
 * paired and passed to toFees from the companion file.
 */
package com.jalronex.domain.entities.network.payment

import com.jalronex.domain.entities.data.payments.PaymentOption
import app.datetime.DateTime
import com.google.gson.annotations.SerializedName as JsonFieldName

class NwGetPaymentMethodsResponse(
    @JsonFieldName("storedPaymentMethods")
    val storedPaymentMethods: List<StoredPaymentMethod>,
    @JsonFieldName("availablePaymentMethods")
    val availablePaymentMethods: List<AvailablePaymentMethod>,
) {

    /**
     * Each call builds a new object, and both lists are computed once when that object is created,
     * not on every property read.
     */
    fun getModel(): PaymentOption.All = object : PaymentOption.All {

        override val cards: List<PaymentOption.Card> = getStoredPaymentsModel()

        override val other: List<PaymentOption> = getAvailablePaymentsModel()

    }

    private fun getStoredPaymentsModel(): List<PaymentOption.Card> = buildList {
        storedPaymentMethods.forEach { nwModel ->
            when {
                // Only debit cards whose status is not DECLINED become Card entries; any other
                // type or a declined card yields null, and the let below skips it.
                nwModel.details.type != NwGetPaymentMethodsResponse.Type.CARD_DEBIT -> null
                nwModel.status == NwGetPaymentMethodsResponse.Status.DECLINED -> null
                else -> nwModel.run {
                    PaymentOption.Card(
                        uuid,
                        details.id,
                        when (details.scheme) {
                            NwGetPaymentMethodsResponse.Scheme.MASTERCARD ->
                                PaymentOption.Scheme.Mastercard
                            NwGetPaymentMethodsResponse.Scheme.VISA ->
                                PaymentOption.Scheme.Visa
                            else ->
                                PaymentOption.Scheme.Other
                        },
                        details.last4,
                        details.expiryMonth,
                        details.expiryYear,
                        (details.minFee to details.maxFee).toFees(),
                    )
                }
            }?.let(::add)
        }
    }

    private fun getAvailablePaymentsModel(): List<PaymentOption> = buildList {
        availablePaymentMethods.forEach { nwModel ->
            val type = nwModel.type
            val name = nwModel.name
            val platforms = nwModel.platforms
            val minFee = nwModel.minFee
            val maxFee = nwModel.maxFee

            (if (NwGetPaymentMethodsResponse.Platform.ANDROID in platforms) {
                // This when is an expression over the enum, so it must stay exhaustive; adding a
                // Type value requires a branch here.
                when (type) {
                    NwGetPaymentMethodsResponse.Type.CARD_DEBIT -> {
                        PaymentOption.BankCard(
                            name = name,
                            fees = (minFee to maxFee).toFees()
                        )
                    }
                    NwGetPaymentMethodsResponse.Type.BANK_TRANSFER -> {
                        PaymentOption.BankTransfer(
                            name = name,
                            fees = (minFee to maxFee).toFees()
                        )
                    }
                    // Apple Pay maps to null and is never added, even when ANDROID is listed.
                    NwGetPaymentMethodsResponse.Type.APPLE_PAY -> {
                        null
                    }
                    NwGetPaymentMethodsResponse.Type.GOOGLE_PAY -> {
                        PaymentOption.GooglePay(
                            name = name,
                            fees = (minFee to maxFee).toFees()
                        )
                    }
                }
            } else null)?.let(::add)
        }
    }

    /**
     * These are plain string constants because details.scheme is a String, not an enum.
     */
    object Scheme {
        const val MASTERCARD = "MASTERCARD"
        const val VISA = "VISA"
    }

    /**
     * The type decides which stored methods are kept and which branch builds an available option.
     */
    enum class Type {
        @JsonFieldName("CARD_DEBIT")
        CARD_DEBIT,

        @JsonFieldName("BANK_TRANSFER")
        BANK_TRANSFER,

        @JsonFieldName("APPLE_PAY")
        APPLE_PAY,

        @JsonFieldName("GOOGLE_PAY")
        GOOGLE_PAY,
    }

    enum class Platform {
        @JsonFieldName("IOS")
        IOS,

        @JsonFieldName("ANDROID")
        ANDROID,
    }

    enum class Status {
        @JsonFieldName("VERIFIED")
        VERIFIED,

        @JsonFieldName("DECLINED")
        DECLINED,
    }



    data class AvailablePaymentMethod(
        @JsonFieldName("type")
        val type: Type,
        @JsonFieldName("name")
        val name: String,
        @JsonFieldName("provider")
        val provider: Provider,
        @JsonFieldName("platforms")
        val platforms: List<Platform>,
        @JsonFieldName("minFee")
        val minFee: Double?,
        @JsonFieldName("maxFee")
        val maxFee: Double?,
    )

    data class StoredPaymentMethod(
        @JsonFieldName("uuid")
        val uuid: String,
        @JsonFieldName("profileUuid")
        val profileUuid: String,
        @JsonFieldName("createdAt")
        val createdAt: DateTime,
        @JsonFieldName("updatedAt")
        val updatedAt: DateTime,
        @JsonFieldName("status")
        val status: Status,
        @JsonFieldName("provider")
        val provider: Provider,
        @JsonFieldName("details")
        val details: Details,
    ) {

        /**
         * These fields build a Card, where type filters the entry and scheme picks its
         * PaymentOption.Scheme.
         */
        data class Details(
            @JsonFieldName("type")
            val type: Type,
            @JsonFieldName("id")
            val id: String,
            @JsonFieldName("scheme")
            val scheme: String,
            @JsonFieldName("last4")
            val last4: String,
            @JsonFieldName("expiryMonth")
            val expiryMonth: Int,
            @JsonFieldName("expiryYear")
            val expiryYear: Int,
            @JsonFieldName("minFee")
            val minFee: Double?,
            @JsonFieldName("maxFee")
            val maxFee: Double?,
        )
    }
}
