/*
 * Routes the view model's coroutine results back into its state and UI actions, choosing the
 * branch by the kind fixed at construction.
 */
package ui.transaction

import com.jalronex.domain.enums.transaction.TransactionStatus

// kind 0: sign link loaded, 1: transaction status received, other: status request failed
internal class SignWalletCallback(
    private val viewModel: TransactionSignWalletViewModel,
    private val kind: Int
) : ((Any?) -> Unit) {
    override fun invoke(value: Any?) {
        when(kind) {
            0 -> {
                val link = value as String
                // Caching the link lets a later BackEvent3 reopen it without another request.
                viewModel.signLink = link
                viewModel.emitUiEvent(OpenLinkEffect(link))
            }
            1 -> {
                value as TransactionStatus
                // Any status other than PENDING ends loading and signals success.
                viewModel.updateState { TransactionSignWalletState(false) }
                viewModel.emitUiEvent(DefaultTransactionAction.INSTANCE)
            }
            else -> {
                value as Throwable
                viewModel.updateState { TransactionSignWalletState(false) }
            }
        }
    }

}
