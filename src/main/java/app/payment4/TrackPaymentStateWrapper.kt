package app.payment4

import app.cardcvv.PaymentSession2
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.model.PaymentState

/**
 * Runs [action] for the given [component], updating the payment session state
 * to InProgress while it runs and resetting it to Default on failure.
 */
internal suspend fun trackPaymentStateWrapper(
    component: PaymentMethodComponent,
    paymentHandler: PaymentSession2,
    action: suspend (PaymentMethodComponent) -> Boolean
): Boolean {
    paymentHandler.setPaymentState(PaymentState.InProgress, component.name.value)
    // A thrown action resets the state to Default and is rethrown to the caller. A false result
    // also resets; true leaves it InProgress.
    val state = try {
        action(component)
    } catch (e: Throwable) {
        paymentHandler.setPaymentState(PaymentState.Default, component.name.value)
        throw e
    }
    if (!state) {
        paymentHandler.setPaymentState(PaymentState.Default, component.name.value)
    }
    return state
}
