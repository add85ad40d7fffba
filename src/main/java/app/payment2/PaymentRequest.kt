package app.payment2

/**
 * Which card limit a payment ran into.
 */
enum class PaymentRequest {
    DAILY,
    WEEKLY,
}
