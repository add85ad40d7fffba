/*
 * Bundles a payment button invocation into a TaggedHolder: the component callback, the button
 * action, both component suppliers and this handler itself. The handler's constructor values stay
 * public, so they are reachable through the handler stored in that holder.
 */
package app.cardcvv

import app.auth.state.FloatAction
import app.checkout.results.ComponentCallback
import app.core.TaggedHolder
import app.core4.RiskManager
import app.payment4.SubmitPaymentUseCase
import com.garvatro.components.interfaces.component.PaymentButtonAction
import handlers.FourParamLambda
import logging.IntegrationLogger

internal class PaymentButtonActionHandler(
    val logger: IntegrationLogger,
    val resetPaymentState: FloatAction,
    val effectiveAppIdentifier: String,
    val networkScope: jo.a_2,
    val submitPayment: SubmitPaymentUseCase,
    val riskManager: RiskManager,
) : FourParamLambda {

    val callbackDispatcher = Hq.p_2.a

    /**
     * The arguments go into the holder in a different order from the parameters, with getComponent
     * first and paymentButtonAction last.
     */
    override fun invoke(
        componentCallback: ComponentCallback,
        paymentButtonAction: PaymentButtonAction,
        getComponent: Function0<*>,
        getNewCardComponent: Function0<*>,
    ): Any = TaggedHolder(getComponent, this, componentCallback, getNewCardComponent, paymentButtonAction)
}
