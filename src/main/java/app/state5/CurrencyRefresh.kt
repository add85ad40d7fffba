/*
 * Runs only when isOperationAllowedForCurrency returns false: it saves the wallet currency's code
 * through the exchange repository, then sends ConfirmEvent.
 */
package app.state5

import app.account.AcquisitionFlowInteractor

internal class CurrencyRefresh(
    private val viewModel: WalletDetailsViewModel,
) {

    suspend fun refresh() {
        if (viewModel.isOperationAllowedForCurrency()) return
        val currency = viewModel.requireWallet().currency
        val interactor = viewModel.interactor as AcquisitionFlowInteractor
        interactor.exchangeRepository.saveSystemCode(currency.code)

        viewModel.sendEvent(ConfirmEvent)
    }
}
