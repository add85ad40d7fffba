/*
 * Forwards checkout errors to the callbacks' onError, using the mode to decide which registered
 * component goes with the error; when onError is null, nothing happens.
 */
package app.cardcvv

import app.checkout.results.ComponentCallback
import com.garvatro.components.card.CardComponent
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.model.PaymentMethodName

// Mode 0 reports errors for the card component, mode 1 for the stored card component.
class ErrorCallbackHandler private constructor(
    val mode: Int,
    val callbacks: ComponentCallback,
    val paymentState: PaymentSession2
) : (CheckoutError) -> Unit {

    /**
     * Only the argument order picks the mode: callbacks first gives mode 0, and session first
     * gives mode 1.
     */
    constructor(callbacks: ComponentCallback, paymentState: PaymentSession2) : this(0, callbacks, paymentState)

    constructor(paymentState: PaymentSession2, callbacks: ComponentCallback) : this(1, callbacks, paymentState)

    override fun invoke(error: CheckoutError) {
        when (mode) {
            // The cast fails if no card entry is registered or if that entry is not a
            // CardComponent.
            0 -> callbacks.onError?.invoke(paymentState.componentsPublic[PaymentMethodName.card] as CardComponent, error)
            else -> {
                val component = paymentState.componentsPublic[PaymentMethodName.storedCard]
                // If no stored card component is registered, the error is dropped without calling
                // onError.
                if (component != null) {
                    callbacks.onError?.invoke(component, error)
                }
            }
        }
    }
}
