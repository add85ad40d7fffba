package app.payment3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.coroutineScope

import com.jalronex.domain.entities.network.payment.NwGetPaymentStatusResponse

import interactors.PaymentInteractorImpl
import network.PaymentApiImpl
import app.rates2.PaymentRepository
import session.SessionStore
import session.token
import network.service

/**
 * Polls the status of the payment in [statusEvent] every 1500 ms while it is processing,
 * as long as the view model's attempt counter is below 60.
 */
public class PollPaymentStatusContinuation(
    private val viewModel: ZenriRexViewModel,
    private val statusEvent: CheckPaymentStatusEvent
) {
    public suspend operator fun invoke(scope: CoroutineScope): NwGetPaymentStatusResponse? {

        var response: NwGetPaymentStatusResponse? = null

        // step is shared with the view model and not reset here, so repeated calls share 60
        // attempts in total. At most 60 × 1500 ms = 90 s of waiting.
        while (viewModel.step < 60 &&
            (response == null || response.status.isProcessing())
        ) {
                // Each request follows delay(1500L), including the first.
                delay(1500L)
                viewModel.step++
                val repository = (viewModel.interactor as PaymentInteractorImpl).repository as PaymentRepository
                val token = (repository.session as SessionStore).token()
                response = (repository.api as PaymentApiImpl).service.getPaymentStatus(token, statusEvent.referenceId)
        }

        // Null when no request ran; otherwise the last response, which may still be processing.
        return response
    }

    /** The poll in the caller's coroutine. */
    public suspend operator fun invoke(): NwGetPaymentStatusResponse? = coroutineScope { invoke(this) }
}
