/*
 * Groups a payment session's ids with its optional feature flags and experiments.
 */
package app.checkout.error

data class PaymentSessionDetails(
    val paymentSessionId: String,
    val entityId: String,
    val processingChannelId: String,
    val featureFlags: List<String>?,
    val experiments: Map<String, String>?,
)
