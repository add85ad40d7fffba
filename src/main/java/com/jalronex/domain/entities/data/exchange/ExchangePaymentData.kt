/*
 * Describes one payment method and the amount it yields, readable by Gson and by Java
 * serialization. Gson's SerializedName is imported under the alias JsonFieldName, maps the type
 * property to the JSON key methodType, and fixes each enum constant's JSON string.
 */
package com.jalronex.domain.entities.data.exchange

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonFieldName

data class ExchangePaymentData(
    @field:JsonFieldName("methodType")
    val type: Type,
    @field:JsonFieldName("amountTo")
    val amountTo: Double) : Serializable {

    /**
     * Each constant's JSON string equals its Kotlin name, so renaming a constant keeps the old
     * JSON value only while its annotation is left as it is.
     */
    enum class Type {
        @JsonFieldName("VISA")
        VISA,

        @JsonFieldName("MASTERCARD")
        MASTERCARD,

        @JsonFieldName("MAESTRO")
        MAESTRO,

        @JsonFieldName("BANK_TRANSFER")
        BANK_TRANSFER,

        @JsonFieldName("EASY_BANK_TRANSFER")
        EASY_BANK_TRANSFER,

        @JsonFieldName("BANK_TRANSFER_TURKEY")
        BANK_TRANSFER_TURKEY,

        @JsonFieldName("BANK_TRANSFER_SOUTH_AFRICA")
        BANK_TRANSFER_SOUTH_AFRICA,

        @JsonFieldName("BANK_TRANSFER_YELLOW_CARD")
        BANK_TRANSFER_YELLOW_CARD,

        @JsonFieldName("OSKO")
        OSKO,

        @JsonFieldName("ACH")
        ACH,

        @JsonFieldName("INTERAC")
        INTERAC,

        @JsonFieldName("FASTER_PAYMENTS")
        FASTER_PAYMENTS,

        @JsonFieldName("WIRE_TRANSFER")
        WIRE_TRANSFER,

        @JsonFieldName("GOOGLE_PAY")
        GOOGLE_PAY,

        @JsonFieldName("APPLE_PAY")
        APPLE_PAY,

        @JsonFieldName("PSE")
        PSE,

        @JsonFieldName("POLI")
        POLI,

        @JsonFieldName("IDEAL")
        IDEAL,

        @JsonFieldName("KHIPU")
        KHIPU,

        @JsonFieldName("THAI_QR")
        THAI_QR,

        @JsonFieldName("PIX")
        PIX,

        @JsonFieldName("REVOLUT_PAY")
        REVOLUT_PAY,

        @JsonFieldName("SEPA_BANK_TRANSFER")
        SEPA_BANK_TRANSFER,

        @JsonFieldName("SPEI")
        SPEI
    }
}
