/*
 * Pays with a stored card. When a CVV component is supplied, it is first tokenized on the
 * handler's callback dispatcher. A failure there resets the payment state, reports an error tagged
 * with the component and ends the job. On success, or with no component, fraud data is gathered
 * and a stored-card payload is submitted through the handler.
 */
package app.payment4

import app.cardcvv.PaymentButtonActionHandler
import app.checkout.results.CardCvvFailure
import app.checkout.results.CardCvvSuccess
import app.checkout.results.ComponentCallback
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.api.TokenizableComponent
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.model.PayRequestPayload
import kotlinx.coroutines.withContext

/**
 * Coroutine that tokenizes CVV (if provided), assesses risk, and initiates
 * payment for a stored card.
 */
internal suspend fun storedCardPaymentJob(
    tokenizableComponent: TokenizableComponent?,
    handler: PaymentButtonActionHandler,
    callback: ComponentCallback,
    paymentMethodComponent: PaymentMethodComponent,
    storedCardToken: String,
    storedCardHolder: String
) {
    // A null component means no CVV is collected, so the payload carries a null CVV token.
    val cvvToken = if (tokenizableComponent == null) {
        null
    } else {
        // submit() runs on the callback dispatcher, and the when below handles only CardCvvSuccess
        // and CardCvvFailure results.
        val tokenResult = withContext(handler.callbackDispatcher) {
            tokenizableComponent.submit()
        }
        when (tokenResult) {
            is CardCvvSuccess -> tokenResult.token
            is CardCvvFailure -> {
                // The state reset and the error callback both run on the callback dispatcher; the
                // reset happens even when no onError is set.
                withContext(handler.callbackDispatcher) {
                    handler.resetPaymentState(paymentMethodComponent.name.value)
                    callback.onError?.let { onError ->
                        // Tag the error details with the component that raised it
                        val type = paymentMethodComponent.name
                        // Each CheckoutError subtype is copied separately so that its details
                        // carry this component's name; the copy, not the original error, is passed
                        // on.
                        val error = when (val cause = tokenResult.error) {
                            is CheckoutError.Submit ->
                                cause.copy(details = cause.details.copy(componentName = type))
                            is CheckoutError.Request ->
                                cause.copy(details = cause.details.copy(componentName = type))
                            is CheckoutError.Internal ->
                                cause.copy(details = cause.details.copy(componentName = type))
                            is CheckoutError.Integration ->
                                cause.copy(details = cause.details.copy(componentName = type))
                            is CheckoutError.PaymentMethod ->
                                cause.copy(details = cause.details.copy(componentName = type))
                            is CheckoutError.Validation ->
                                cause.copy(details = cause.details.copy(componentName = type))
                        }
                        onError(paymentMethodComponent, error)
                    }
                }
                // Returning here skips risk assessment and submission after a CVV failure.
                return
            }
        }
    }

    val fraudData = handler.riskManager.assessRisk(null)
    val storedCardRequest = PayRequestPayload.StoredCard(
        storedCardToken,
        storedCardHolder,
        fraudData,
        handler.appIdentifier,
        cvvToken
    )
    handler.submitPayment(paymentMethodComponent, callback, storedCardRequest)
}
