/*
 * Serves as a result callback whose behaviour is fixed by the kind given at construction. Kind 0
 * copies a loaded TransactionScreenData into the view model and then dispatches ConfirmEvent2 and
 * SubmitEvent. Every other kind ignores the data and only emits a LoadingState(true) effect.
 */
package app.transaction.detail

import com.jalronex.domain.entities.screens.transaction.TransactionScreenData
import effects.LoadingState

class TransactionScreenHandler(
    private val viewModel: TransactionDetailsViewModel,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (kind) {

            0 -> {
                // Throws ClassCastException if kind 0 is handed anything that is not a
                // TransactionScreenData.
                val screenData = data as TransactionScreenData
                viewModel.transaction = screenData.transaction
                viewModel.currentRateData = screenData.currentRateData
                viewModel.transactionRateData = screenData.transactionRateData
                viewModel.feeRateData = screenData.feeRateData
                viewModel.dispatchEvent(ConfirmEvent2)
                viewModel.dispatchEvent(SubmitEvent.INSTANCE)
            }

            else -> {
                viewModel.emitEffect(LoadingState(true))
            }
        }
    }

}
