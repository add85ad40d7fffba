/*
 * Loads the withdraw IBAN list through the interactor, which must be a FiatWalletUseCase.
 */
package app.order

import app.exchange.flow.FiatWalletUseCase

suspend fun SellReviewViewModel.fetchData() = run {
    val fiatWallet = (interactor as FiatWalletUseCase)
    fiatWallet.loadWithdrawIbans()
}
