package com.garvatro.components.interfaces.error

import app.checkout.error.LogDetails
import app.checkout.error.LogDetailsImpl

/** Helpers that turn a component's log details and errors into what errors and logs carry. */
object CheckoutErrorHelpers {

    /** The details of an internal error: the sessions and component of [logDetails], when known. */
    @JvmStatic
    fun internalDetails(logDetails: LogDetails): CheckoutErrorDetails.Internal {
        val details = logDetails as? LogDetailsImpl
        return CheckoutErrorDetails.Internal(details?.mobileSessionId, details?.paymentSessionId, details?.type)
    }

    /** The message an error is logged under: the kind of error it is. */
    @JvmStatic
    fun logMessage(error: CheckoutError): String = "CheckoutError.${error.javaClass.simpleName}"
}
