package com.garvatro.components.interfaces.error

import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.interfaces.model.PaymentMethodName

/** The context attached to a [CheckoutError]: which session, component and payment method it came from. */
sealed class CheckoutErrorDetails {
    abstract val componentName: ComponentName?

    /** The payment method the failing component pays with, when it is one. */
    open val type: PaymentMethodName? get() = null

    /** A request to the payments API failed; what the server answered, when it answered. */
    data class Request(
        val paymentSessionId: String?,
        override val componentName: ComponentName?,
        val requestId: String?,
        val paymentId: String?,
        val requestErrorCodes: List<String>?,
        val errorType: String?,
        val status: Int?,
        override val type: PaymentMethodName? = null,
    ) : CheckoutErrorDetails()

    /** The merchant's setup is wrong. */
    data class Integration(
        val mobileSessionId: String?,
        val paymentSessionId: String?,
        override val componentName: ComponentName?,
    ) : CheckoutErrorDetails()

    /** Something failed inside a component. */
    data class Internal(
        val mobileSessionId: String?,
        val paymentSessionId: String?,
        override val componentName: ComponentName?,
    ) : CheckoutErrorDetails()

    /** A payment method answered with an error for a payment. */
    data class PaymentMethod(
        val paymentMethod: String?,
        val paymentId: String?,
        override val componentName: ComponentName? = null,
    ) : CheckoutErrorDetails()

    /** A submit was refused before it was sent. */
    data class Submit(
        override val componentName: ComponentName?,
        val componentType: String?,
        val componentId: String?,
        override val type: PaymentMethodName? = null,
    ) : CheckoutErrorDetails()

    /** A field of the component holds a value it refuses. */
    data class Validation(
        override val componentName: ComponentName?,
        override val type: PaymentMethodName? = null,
    ) : CheckoutErrorDetails()
}
