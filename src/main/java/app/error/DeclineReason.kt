/*
 * Moshi reads and writes each decline reason as the snake_case string in its @Json name, so a
 * constant can be renamed without changing the wire value.
 */
package app.error

import com.squareup.moshi.Json

/** Why the payment-session submit declined a payment. */
enum class DeclineReason {
    @Json(name = "insufficient_funds") InsufficientFunds,
    @Json(name = "invalid_payment_session_data") InvalidPaymentSessionData,
    @Json(name = "invalid_customer_data") InvalidCustomerData,
    @Json(name = "processing_error") ProcessingError,
    @Json(name = "merchant_misconfiguration") MerchantMisconfiguration,
    @Json(name = "user_cancelled") UserCancelled,
    @Json(name = "card_outdated") CardOutdated,
    @Json(name = "card_expired") CardExpired,
    /**
     * Only the literal "unknown" string maps here, because the annotation names no fallback.
     */
    @Json(name = "unknown") Unknown,
}
