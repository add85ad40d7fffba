package com.garvatro.components.core.network.model.response

import app.error.DeclineReason
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds the Approved, ActionRequired and Declined results. Each has an id and a status declared
 * on the sealed class and a generated adapter. Declined reads its reason from decline_reason.
 */
internal sealed class PayPaymentSessionResponse {
    abstract val id: String
    abstract val status: PaymentStatus


    /**
     * The payment was approved.
     */
    @JsonClass(generateAdapter = true)
    data class Approved(
        override val id: String,
        val type: PaymentMethodName,
        override val status: PaymentStatus,
    ) : PayPaymentSessionResponse()

    /**
     * A further action is required for the payment.
     */
    @JsonClass(generateAdapter = true)
    data class ActionRequired(
        override val id: String,
        val type: PaymentMethodName,
        val action: PaymentAction,
        override val status: PaymentStatus,
    ) : PayPaymentSessionResponse()

    /**
     * The payment was declined.
     */
    @JsonClass(generateAdapter = true)
    data class Declined(
        override val id: String,
        val type: PaymentMethodName,
        @Json(name = "decline_reason") val declineReason: DeclineReason,
        override val status: PaymentStatus,
    ) : PayPaymentSessionResponse()
}
