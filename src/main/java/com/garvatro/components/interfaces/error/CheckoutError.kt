/*
 * Splits errors into six data-class kinds. Each holds a message, a CheckoutErrorCode and the
 * CheckoutErrorDetails subtype of its own kind, so a when over the sealed class reaches typed
 * details.
 */
package com.garvatro.components.interfaces.error

/** An error that a payment component hands to the merchant's onError callback. */
sealed class CheckoutError(message: String, val code: CheckoutErrorCode) : Exception(message) {
    /**
     * Each subclass's message property overrides Throwable's, and the same text also goes to the
     * Exception constructor.
     */
    abstract override val message: String
    abstract val details: CheckoutErrorDetails

    /**
     * errorCode is handed up as code, so both hold the same value. CheckoutErrorHelpers.logMessage
     * logs this kind as CheckoutError.Request.
     */
    data class Request(
        override val message: String,
        val errorCode: CheckoutErrorCode,
        override val details: CheckoutErrorDetails.Request,
    ) : CheckoutError(message, errorCode)

    data class Integration(
        override val message: String,
        val errorCode: CheckoutErrorCode,
        override val details: CheckoutErrorDetails.Integration,
    ) : CheckoutError(message, errorCode)

    data class Internal(
        override val message: String,
        val errorCode: CheckoutErrorCode,
        override val details: CheckoutErrorDetails.Internal,
    ) : CheckoutError(message, errorCode)

    data class PaymentMethod(
        override val message: String,
        val errorCode: CheckoutErrorCode,
        override val details: CheckoutErrorDetails.PaymentMethod,
    ) : CheckoutError(message, errorCode)

    data class Submit(
        override val message: String,
        val errorCode: CheckoutErrorCode,
        override val details: CheckoutErrorDetails.Submit,
    ) : CheckoutError(message, errorCode)

    data class Validation(
        override val message: String,
        val errorCode: CheckoutErrorCode,
        override val details: CheckoutErrorDetails.Validation,
    ) : CheckoutError(message, errorCode)
}
