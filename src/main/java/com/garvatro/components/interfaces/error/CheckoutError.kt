package com.garvatro.components.interfaces.error

/** An error that a payment component hands to the merchant's onError callback. */
sealed class CheckoutError(
    override val message: String,
    val code: CheckoutErrorCode,
    open val details: CheckoutErrorDetails?,
) : Exception(message) {

    class Request(message: String, errorCode: CheckoutErrorCode, override val details: CheckoutErrorDetails.Request) :
        CheckoutError(message, errorCode, details)

    class Integration(message: String, errorCode: CheckoutErrorCode, override val details: CheckoutErrorDetails.Integration) :
        CheckoutError(message, errorCode, details)

    class Internal(message: String, errorCode: CheckoutErrorCode, override val details: CheckoutErrorDetails.Internal) :
        CheckoutError(message, errorCode, details)

    class PaymentMethod(message: String, errorCode: CheckoutErrorCode, override val details: CheckoutErrorDetails.PaymentMethod) :
        CheckoutError(message, errorCode, details)

    class Submit(message: String, errorCode: CheckoutErrorCode, override val details: CheckoutErrorDetails.Submit) :
        CheckoutError(message, errorCode, details)

    class Validation(message: String, errorCode: CheckoutErrorCode) : CheckoutError(message, errorCode, null)

    override fun toString(): String = "${javaClass.simpleName}(code=$code, message=$message, details=$details)"
}
