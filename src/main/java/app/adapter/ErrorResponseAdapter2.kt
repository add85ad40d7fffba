package app.adapter

/**
 * The error-response adapter that the payment error handlers (PaymentErrorHandler, B and C) hand to
 * TaggedHolder as its kind-1 value. No caller reads a member of it.
 */
interface ErrorResponseAdapter2
