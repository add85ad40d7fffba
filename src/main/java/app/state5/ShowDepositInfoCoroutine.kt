/*
 * Shows deposit details for the current wallet behind the same gate and preferred-coin flag as the
 * confirm step. It sends the first unmet requirement: verification, network confirmation in copy
 * mode, or required agreements. Once all pass, it sends a copy-address action with formatted
 * instructions and then emits an info message.
 */
package app.state5

import app.R
import app.account.AcquisitionFlowInteractor
import app.auth8.MediatorSupport
import effects.MessageEffect
import app.rates2.ConsentRepositoryImpl
import app.keyboard.StringResource
import app.ui2.ErrorType

internal class ShowDepositInfoCoroutine(
    private val viewModel: WalletDetailsViewModel,
    private val event: AgreementsRequestEvent,
) {
    suspend fun run() {
        val interactor = viewModel.interactor
        if (!viewModel.checkCanProceed(event)) return
        val currencyCode = viewModel.requireWallet().currency.code
        // Same flag rule as ConfirmAndProceedCoroutine, but StartConfirmNetwork asks for the copy
        // here instead of showing the address.
        if ((interactor as AcquisitionFlowInteractor).isCoinPreferred(currencyCode)) {
            interactor.networkRepository.dataSource.holder.flag.set(true)
        }
        val info = viewModel.profileInfoData
        // This when has no card-flow branch, so an AgreementsRequestEvent is never dispatched
        // again from here.
        when {
            !info.isVerified() -> viewModel.sendAction(CameraConfig)
            !interactor.networkRepository.dataSource.holder.flag.get() ->
                viewModel.sendAction(StartConfirmNetwork(viewModel.requireWallet(), isCopyAddress = true))
            !((interactor as MediatorSupport).consentRepository as ConsentRepositoryImpl)
                .hasAcceptedRequiredAgreements() ->
                viewModel.sendAction(BackEvent3)
            else -> {
                // The same wallet currency supplies both the code and the network passed into the
                // deposit_instructions string.
                val currency = viewModel.requireWallet().currency
                // The copied value is the wallet address, and the instructions resource is only
                // the text shown with it.
                viewModel.sendAction(
                    CopyAddressEffect(
                        StringResource(
                            R.string.deposit_instructions,
                            currency.code,
                            currency.network,
                        ),
                        viewModel.requireWallet().address,
                    )
                )
                // The success message is emitted right after the copy action, in the same pass,
                // with INFO severity.
                viewModel.emitEffect(MessageEffect(R.string.deposit_success, ErrorType.INFO))
            }
        }
    }
}
