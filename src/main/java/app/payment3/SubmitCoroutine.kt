package app.payment3

/**
 * Polls the setup for the event's reference id. Any failure propagates to the error handler of the
 * launch that runs this.
 */
class SubmitCoroutine(private val viewModel: ZenriRexViewModel, private val event: PollZenriRexSetupEvent) {
    suspend operator fun invoke() {
        viewModel.interactor.checkZenriRexSetup(event.referenceId)
    }
}
