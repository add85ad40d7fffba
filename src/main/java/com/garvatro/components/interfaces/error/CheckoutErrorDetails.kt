package com.garvatro.components.interfaces.error

import com.garvatro.components.interfaces.model.ComponentName

/** The context attached to a [CheckoutError]: which session and component it came from. */
sealed class CheckoutErrorDetails {

    /** A request to the payments API failed; the server's answer, when there was one. */
    data class Request(
        val mobileSessionId: String?,
        val paymentSessionId: String?,
        val componentName: ComponentName?,
        val requestId: String?,
        val errorCodes: List<String>?,
        val errorType: String?,
        val httpStatusCode: Int?,
    ) : CheckoutErrorDetails()

    /** The merchant's setup is wrong. */
    data class Integration(
        val mobileSessionId: String?,
        val paymentSessionId: String?,
        val componentName: ComponentName?,
    ) : CheckoutErrorDetails()

    /** Something failed inside a component. */
    data class Internal(
        val mobileSessionId: String?,
        val paymentSessionId: String?,
        val componentName: ComponentName?,
    ) : CheckoutErrorDetails()

    /** A payment method answered with an error for a payment. */
    data class PaymentMethod(
        val paymentMethod: String?,
        val paymentId: String?,
    ) : CheckoutErrorDetails()

    /** A submit was refused before it was sent. */
    data class Submit(
        val componentName: String?,
        val componentType: String?,
        val componentId: String?,
    ) : CheckoutErrorDetails()
}
