/*
 * Turns checkout-flow results into view-model effects: a created component becomes a state update,
 * an SDK error is routed by the checkout helper, and a status response or a polling failure
 * becomes one view event. The mode is fixed at construction. Each value is cast to its branch's
 * type without a check, so a value of the wrong type throws ClassCastException.
 */
package app.payment3

import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.jalronex.domain.entities.network.payment.NwGetPaymentStatusResponse

import app.exchange9.ViewEvent
import reducers.StateUpdate

/**
 * Callbacks of the checkout flow, chosen by [mode]: 0 created component, 1 SDK error,
 * 2 payment status response, otherwise status polling failure.
 */
public class PaymentCallbacks(
    private val viewModel: ZenriRexViewModel,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val component = value as PaymentMethodComponent
                viewModel.updateState(StateUpdate(8, component))
            }
            1 -> {
                val error = value as Throwable
                // Action 0 goes in as the payment-error callback and action 1 as the generic one;
                // a cancellation calls neither.
                viewModel.checkoutHelper.handleCheckoutError(
                    error,
                    PaymentErrorAction(viewModel, 0),
                    PaymentErrorAction(viewModel, 1)
                )
            }
            // The attempt counter is reset, and a null response ends in FailedEvent.
            2 -> {
                val response = value as NwGetPaymentStatusResponse?
                viewModel.step = 0
                // Anything but a pending 3DS or a success ends as a failure.
                var event: ViewEvent? = FailedEvent
                if (response != null) {
                    if (response.status.isPending3DS()) {
                        event = Open3dsEvent(response.payment3dsLink)
                    } else if (response.status.isSuccess()) {
                        val transactionUuid = response.transactionUuid
                        val setup = viewModel.setup
                        if (setup == null) {
                            event = SuccessEvent(transactionUuid, viewModel.frequency)
                        } else {
                            viewModel.onEvent(PollZenriRexSetupEvent(transactionUuid, setup.referenceId))
                            event = null
                        }
                    } else {
                        response.status.isError()
                    }
                }
                if (event != null) {
                    viewModel.sendEvent(event)
                }
            }
            else -> {
                value as Throwable
                viewModel.sendEvent(FailedEvent)
            }
        }
    }
}
