package app.payment2

/**
 * Sheets drawn over the payment options; state holds null when none is open.
 */
sealed interface PaymentResult
