package com.garvatro.components.core.network.model.response

import com.squareup.moshi.Json

/** The state of a payment as the payment-session submit answers it. */
enum class PaymentStatus {
    @Json(name = "Approved") Approved,
    @Json(name = "Declined") Declined,
    @Json(name = "Action Required") ActionRequired,
}
