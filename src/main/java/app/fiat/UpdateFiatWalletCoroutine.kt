/*
 * Refreshes an actual fiat wallet through the mediator, then requests its transactions, while the
 * refreshing flag follows the request during the work.
 */
package app.fiat

import com.jalronex.domain.entities.data.wallet.FiatWalletId

class UpdateFiatWalletCoroutine(
    private val viewModel: FiatWalletViewModel,
    private val request: RefreshEvent,
) {
    suspend operator fun invoke() {
        try {
            viewModel.updateState {
                (it as FiatWalletState).copy(refreshing = request.isRefreshing)
            }
            // A non-Actual id returns here with no mediator call, and the finally block still
            // runs.
            val fiatWalletId =
                viewModel.fiatWalletId as? FiatWalletId.Actual
                    ?: run {
                        return
                    }
            viewModel
                .interactor
                .fiatWalletMediator
                .updateFiatWallet(fiatWalletUuid = fiatWalletId.fiatWalletUuid)
            viewModel.dispatchEvent(
                FiatWalletViewModel.Event.TransactionsEvent(fiatWalletId.fiatWalletUuid),
            )
        } finally {
            // Clears refreshing on every exit, including the early return and a thrown exception,
            // so the flag is never left set.
            viewModel.updateState {
                (it as FiatWalletState).copy(refreshing = false)
            }
        }
    }
}
