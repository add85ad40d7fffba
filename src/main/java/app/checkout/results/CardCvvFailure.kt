/*
 * Wraps a CheckoutError as the failure case of CardCvvTokenizeResult, with a short text form.
 */
package app.checkout.results

import com.garvatro.components.interfaces.component.CardCvvTokenizeResult
import com.garvatro.components.interfaces.error.CheckoutError

data class CardCvvFailure(val error: CheckoutError) : CardCvvTokenizeResult {
    override fun toString(): String = "Failure(error=$error)"
}
