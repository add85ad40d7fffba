package app.request

/**
 * Keeps the current checkout [request] for the screens of the payment flow.
 */
class CheckoutRequestHolder(val request: CheckoutRequest)
