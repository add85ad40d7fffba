package app.payment3

import com.jalronex.domain.entities.data.payments.ZenriRex

/**
 * Polls the setup for the event's reference id and returns its last status. Any failure propagates
 * to the error handler of the launch that runs this.
 */
class SubmitCoroutine(private val viewModel: ZenriRexViewModel, private val event: PollZenriRexSetupEvent) {
    suspend operator fun invoke(): ZenriRex.Setup.Status {
        return viewModel.interactor.checkZenriRexSetup(event.referenceId)
    }
}
