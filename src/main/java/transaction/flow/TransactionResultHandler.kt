/*
 * Serves as the success or failure callback of the transaction request. Kind 0 maps the loaded
 * Transaction into state, and any other kind sends ErrorAction.
 */
package transaction.flow

import app.buy.success.StateMapper

import com.jalronex.domain.entities.data.transaction.Transaction

class TransactionResultHandler(
    val viewModel: WalletTransactionViewModel,
    val kind: Int
) : (Any) -> Unit {

    override fun invoke(arg: Any): Unit =
        when (kind) {
            0 -> {
                // arg must be a Transaction here, or the cast throws.
                val transaction = arg as Transaction

                viewModel.updateState(StateMapper(viewModel, transaction, 2))
            }

            else -> {
                val action = ErrorAction
                viewModel.sendAction(action)
            }
        }
}
