package payment.session.request

import com.squareup.moshi.JsonClass

/** The body of a payment-session submit for an alternative payment method. */
@JsonClass(generateAdapter = false)
data class SubmitRequestBody(
    val type: String,
    val fields: Map<String, Any?>,
)
