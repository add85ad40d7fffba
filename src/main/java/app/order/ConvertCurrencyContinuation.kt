/*
 * Reads the target currency and amount from the state, fetches the fiat withdraw fee for that
 * amount, and stores both.
 */
package app.order

import app.exchange.flow.FiatWalletUseCase
import app.support.parseDouble

suspend fun SellReviewViewModel.convertCurrency() {
    // Throws an error when no target currency is set.
    val from = state.currencyTo ?: error("No currencyTo");
    val amountTo = stateFlow.value.amountTo.parseDouble();

    val fiatWallet = (interactor as FiatWalletUseCase)
    val convertFee = fiatWallet.fetchFiatWithdrawFee(amountTo)

    updateState { takeLatestHelper(it, from, convertFee) }
}
