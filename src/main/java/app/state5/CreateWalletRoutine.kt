/*
 * Creates the wallet for the confirmed network and stores its address in the view model's wallet
 * data. It then runs at most one follow-up: missing consent wins, then the QR code, then showing
 * the address, then copying it.
 */
package app.state5

import app.account.AcquisitionFlowInteractor
import app.auth8.MediatorSupport
import kotlinx.coroutines.launch

class CreateWalletRoutine(private val viewModel: WalletDetailsViewModel, private val event: NetworkConfirmedEvent) {
    suspend operator fun invoke() {
        val interactor = viewModel.interactor as AcquisitionFlowInteractor
        val wallet = interactor.walletMediator.createWallet(event.walletData.uuid, event.walletData.currency)
        // If the mediator returns a null wallet, the address becomes an empty string instead of
        // failing.
        viewModel.walletData = viewModel.requireWallet().copy(
            address = wallet?.address.orEmpty()
        )
        val consented = (viewModel.interactor as MediatorSupport).consentRepository.hasAcceptedRequiredAgreements()
        when {
            consented.not() -> viewModel.navigate(StartConsentCheck)
            event.isQrCode -> viewModel.dispatchEvent(ShowQrCode)
            event.isShowAddress -> {
                // The previous pulse is cancelled first so that only one five-second timer can
                // clear the flag.
                viewModel.flagPulseJob?.cancel()
                viewModel.flagPulseJob = viewModel.scope.launch { FlagPulseRoutine(viewModel)() }
            }
            event.isCopyAddress -> viewModel.dispatchEvent(CopyAddress)
        }
    }
}
