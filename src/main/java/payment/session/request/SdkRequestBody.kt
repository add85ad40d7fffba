package payment.session.request

import com.squareup.moshi.JsonClass

/** The body of a payment-context request: the payment method type and the fields it collected. */
@JsonClass(generateAdapter = false)
data class SdkRequestBody(
    val type: String,
    val data: Map<String, Any?>,
)
