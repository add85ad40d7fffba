/*
 * Saves the wallet currency's code in the exchange repository and only then navigates to the fiat
 * providers screen.
 */
package app.state5

import app.account.AcquisitionFlowInteractor

class RefreshCurrencyRoutine(private val viewModel: WalletDetailsViewModel) {
    suspend operator fun invoke() {
        val crypto = viewModel.requireWallet().currency
        with(viewModel.interactor as AcquisitionFlowInteractor) {
            exchangeRepository.saveSystemCode(crypto.code)
            viewModel.navigate(OpenFiatProviders)
        }
    }
}
