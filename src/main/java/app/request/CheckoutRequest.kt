package app.request

/**
 * A checkout request as the payment flow builds it.
 */
interface CheckoutRequest
