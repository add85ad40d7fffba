package com.garvatro.components.interfaces.model.paymentsession

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A payment session as the payment-sessions API returns it: what to pay and how it may be paid. */
@JsonClass(generateAdapter = false)
data class PaymentSession(
    val id: String,
    val amount: Long? = null,
    val currency: String? = null,
    @Json(name = "payment_methods") val paymentMethods: List<PaymentMethod> = emptyList(),
    @Json(name = "transaction_info") val transactionInfo: TransactionInfo? = null,
    val total: Total? = null,
)
