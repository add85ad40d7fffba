/*
 * Handles a QR-code deposit request once geofencing passes. Unverified profiles go to
 * verification, and verified ones either confirm the network first or open the deposit screen.
 */
package app.state5

import app.account.AcquisitionFlowInteractor

class VerifiedCheckRoutine(private val viewModel: WalletDetailsViewModel, private val action: ShowQrCode) {
    suspend operator fun invoke() {
        val interactor = viewModel.interactor as AcquisitionFlowInteractor
        if (!viewModel.checkGeofencing(viewModel, action)) return
        // For a preferred coin the first-deposit flag is set before the check below, so network
        // confirmation is skipped.
        if (interactor.isCoinPreferred(viewModel.requireWallet().currency.code))
            interactor.preferredCoinsRepository.dataSource.cache.firstDepositFlag.set(true)
        when {
            !viewModel.profileInfoData.isVerified ->
                viewModel.navigate(StartVerificationRequired)
            interactor.preferredCoinsRepository.dataSource.cache.firstDepositFlag.get().not() ->
                viewModel.navigate(StartConfirmNetwork(viewModel.requireWallet(), isOpenQrCode = true))
            else -> viewModel.navigate(StartDepositActivity(viewModel.requireWallet()))
        }
    }
}
