/*
 * Handles a typed amount. It clears the chip selection, stores the raw text, recomputes the fee,
 * publishes it and requests animated validation.
 */
package app.binding

import app.support.parseDouble
import app.markers.FiatWithdrawInteractor as WalletApi

internal suspend fun updateWithdrawFee(viewModel: FiatWithdrawViewModel, event: AmountChangedEvent) {
    val wallet = viewModel.fiatWallet ?: throw IllegalStateException("No fiat wallet")
    // Clearing the chip keeps a typed amount from being treated as a percentage choice.
    viewModel.walletState.value = null
    viewModel.amountInput.value = event.amount
    val withdrawAmount = parseDouble(event.amount)
    // A fee is requested only for a positive parsed amount, and otherwise it is 0.0.
    viewModel.fee = if (withdrawAmount > 0) {
        (viewModel.interactor as WalletApi).getFiatWalletsManager().getFiatWithdrawFee(wallet.uuid, withdrawAmount)
    } else {
        0.0
    }
    viewModel.publishFee(withdrawAmount)
    viewModel.requestValidation(show = true, shouldAnimate = true)
}
