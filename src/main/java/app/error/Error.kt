/*
 * Carries a failed checkout outcome as a CheckoutResult: an error code, message and error class,
 * plus an optional HTTP status, stack trace lines and server error response.
 */
package app.error

import app.failure.CheckoutErrorClass
import com.garvatro.components.core.network.model.response.ErrorResponse
import com.garvatro.components.interfaces.error.CheckoutErrorCode

data class Error(
    val code: CheckoutErrorCode,
    val message: String,
    val checkoutErrorClass: CheckoutErrorClass,
    val httpStatusCode: Int?,
    val stacktrace: List<String>?,
    val errorResponse: ErrorResponse?
) : CheckoutResult()
