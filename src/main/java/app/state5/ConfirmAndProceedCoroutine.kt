/*
 * Runs the confirm step for the current wallet: it returns early unless checkCanProceed accepts
 * the source, may set the interactor's shared network flag, then takes the first matching route in
 * a fixed order. The routes are verification, the card-flow agreements event, network
 * confirmation, required agreements, or launching NewsletterContinuation on the view model's
 * scope.
 */
package app.state5

import app.account.AcquisitionFlowInteractor
import app.auth8.MediatorSupport
import app.rates2.ConsentRepositoryImpl
import kotlinx.coroutines.launch

internal class ConfirmAndProceedCoroutine(
    private val viewModel: WalletDetailsViewModel,
    private val source: NotificationSettingsViewModel,
) {
    suspend fun run() {
        val interactor = viewModel.interactor
        if (!viewModel.checkCanProceed(source)) return
        val currencyCode = viewModel.requireWallet().currency.code
        // A preferred coin sets the flag before the when reads it, so that coin skips the
        // StartConfirmNetwork branch.
        if ((interactor as AcquisitionFlowInteractor).isCoinPreferred(currencyCode)) {
            interactor.networkRepository.dataSource.holder.flag.set(true)
        }
        val info = viewModel.profileInfoData
        // Only the first true branch runs, so an unverified profile gets CameraConfig even in card
        // flow.
        when {
            !info.isVerified() -> viewModel.sendAction(CameraConfig)
            viewModel.isCardFlow -> viewModel.dispatchEvent(AgreementsRequestEvent)
            !interactor.networkRepository.dataSource.holder.flag.get() ->
                viewModel.sendAction(StartConfirmNetwork(viewModel.requireWallet()))
            !((interactor as MediatorSupport).consentRepository as ConsentRepositoryImpl)
                .hasAcceptedRequiredAgreements() ->
                viewModel.sendAction(BackEvent3)
            else -> {
                // Cancelling the stored job first means a repeated confirm replaces the earlier
                // continuation rather than running beside it.
                viewModel.job?.cancel()
                viewModel.job = viewModel.scope.launch {
                    NewsletterContinuation(viewModel).run()
                }
            }
        }
    }
}
