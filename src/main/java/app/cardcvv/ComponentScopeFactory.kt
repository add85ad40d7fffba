/*
 * Builds a TypedArrayWrapper from a component callback and a component getter, passing along this
 * factory itself and the constant 2; the factory's own fields stay public so they can be read from
 * it.
 */
package app.cardcvv

import app.checkout.results.ComponentCallback
import app.core4.RiskManager
import logging.IntegrationLogger
import app.payment4.SubmitPaymentUseCase
import app.support.TypedArrayWrapper
import com.garvatro.components.interfaces.api.PaymentMethodComponent

class ComponentScopeFactory(
    val logger: IntegrationLogger,
    val resetPaymentState: () -> Unit,
    val effectiveAppIdentifier: String,
    val networkScope: jo.a_2,
    val submitPayment: SubmitPaymentUseCase,
    val riskManager: RiskManager
) : (ComponentCallback, () -> PaymentMethodComponent?) -> TypedArrayWrapper {
    override fun invoke(componentCallback: ComponentCallback, getComponent: () -> PaymentMethodComponent?): TypedArrayWrapper {
        return TypedArrayWrapper(getComponent, this, componentCallback, 2)
    }
}
