/*
 * Provides error-logging defaults that forward to IntegrationLogger. Plain errors and checkout
 * errors become ERROR entries carrying ErrorDetails, while plain messages go through logWithInfo
 * with no info message. Each default casts the receiver, so an implementer must also be an
 * IntegrationLogger or the call fails with a ClassCastException.
 */
package app.checkout.error

import com.garvatro.components.insight.data.dto.ErrorDetails
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorHelpers
import com.garvatro.components.interfaces.insight.LogLevel
import logging.IntegrationLogger

interface Logger {
    fun logError(
        messageToLog: String,
        name: String,
        message: String,
        infoMessage: String? = null,
    ) {
        (this as IntegrationLogger).log(
            LogLevel.ERROR,
            messageToLog,
            ErrorDetails(name, message, infoMessage),
        )
    }

    fun logMessage(messageToLog: String, name: String, message: String) {
        (this as IntegrationLogger).logWithInfo(messageToLog, name, message, null)
    }

    /**
     * Uses the error code's name as the details name, and builds the logged text with
     * CheckoutErrorHelpers.
     */
    fun logCheckoutError(error: CheckoutError, infoMessage: String? = null) {
        (this as IntegrationLogger).log(
            LogLevel.ERROR,
            CheckoutErrorHelpers.logMessage(error),
            ErrorDetails(
                error.code.name,
                error.message,
                infoMessage,
            ),
        )
    }
}
