package com.jalronex.domain.entities.data.exchange

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Java Serializable; enum fields are serialized by constant name.
 */
data class ExchangePaymentData(
    @field:SerializedName("methodType")
    val type: Type,
    @field:SerializedName("amountTo")
    val amountTo: Double) : Serializable {

    /**
     * Each JSON name matches its constant. A renamed constant must keep its annotation value, or
     * existing JSON will no longer map.
     */
    enum class Type {
        @SerializedName("VISA")
        VISA,

        @SerializedName("MASTERCARD")
        MASTERCARD,

        @SerializedName("MAESTRO")
        MAESTRO,

        @SerializedName("BANK_TRANSFER")
        BANK_TRANSFER,

        @SerializedName("EASY_BANK_TRANSFER")
        EASY_BANK_TRANSFER,

        @SerializedName("BANK_TRANSFER_TURKEY")
        BANK_TRANSFER_TURKEY,

        @SerializedName("BANK_TRANSFER_SOUTH_AFRICA")
        BANK_TRANSFER_SOUTH_AFRICA,

        @SerializedName("BANK_TRANSFER_YELLOW_CARD")
        BANK_TRANSFER_YELLOW_CARD,

        @SerializedName("OSKO")
        OSKO,

        @SerializedName("ACH")
        ACH,

        @SerializedName("INTERAC")
        INTERAC,

        @SerializedName("FASTER_PAYMENTS")
        FASTER_PAYMENTS,

        @SerializedName("WIRE_TRANSFER")
        WIRE_TRANSFER,

        @SerializedName("GOOGLE_PAY")
        GOOGLE_PAY,

        @SerializedName("APPLE_PAY")
        APPLE_PAY,

        @SerializedName("PSE")
        PSE,

        @SerializedName("POLI")
        POLI,

        @SerializedName("IDEAL")
        IDEAL,

        @SerializedName("KHIPU")
        KHIPU,

        @SerializedName("THAI_QR")
        THAI_QR,

        @SerializedName("PIX")
        PIX,

        @SerializedName("REVOLUT_PAY")
        REVOLUT_PAY,

        @SerializedName("SEPA_BANK_TRANSFER")
        SEPA_BANK_TRANSFER,

        @SerializedName("SPEI")
        SPEI
    }
}
