/*
 * Runs one of six jobs on the screen view model, chosen by the kind number. Kinds 0, 1, 4 and any
 * other number each collect a flow into a chain that ends in SavedCardCollector. Kind 0 sends
 * wallet state to card metadata lookups and kind 1 sends results to the wallet view state. Kind 4
 * sends error messages to the CVV field, and other kinds send payment states to the error
 * repository. Kind 2 clears the remembered consumer and wallet before emitting the parameter-entry
 * screen, and kind 3 checks the selected card's CVV and submits the payment only when no CVV is
 * needed or the CVV is valid.
 */
package app.auth.state

import app.card.result.Failure
import app.card.result.Success
import app.feature.ha.ScreenViewModel
import app.feature.wallet.WalletStateCollector
import app.flow.ChainedFlowCollector
import com.garvatro.components.rememberme.model.RememberMeScreenType

class StateSyncCoroutine(
    private val viewModel: ScreenViewModel,
    private val kind: Int,
) {

    suspend operator fun invoke() {
        when (kind) {
            0 -> viewModel.walletState.collect(
                ChainedFlowCollector(
                    ChainedFlowCollector(
                        WalletStateCollector(
                            ChainedFlowCollector(SavedCardCollector(viewModel, 0), 6),
                            viewModel,
                            0,
                        ),
                        5,
                    ),
                    7,
                ),
            )
            1 -> {
                viewModel.resultRepository.getFlow().collect(
                    WalletStateCollector(SavedCardCollector(viewModel, 1), viewModel, 1),
                )
            }
            2 -> {
                viewModel.rememberMeData.consumer.update(null)
                viewModel.rememberMeData.wallet.update(null)
                viewModel.rememberMeEvents.emit(
                    RememberMeScreenType.ParameterEntry,
                )
            }
            3 -> {
                // The selected card is matched by id, and a missing wallet state, no match or a
                // card without a CVV field goes straight to submit.
                val item = viewModel.walletState.value
                    ?.savedCards
                    ?.firstOrNull {
                        it.id ==
                            viewModel.walletState.value?.selectedCardId
                    }
                if (item != null && item.showCvvInputField) {
                    val validator = viewModel.cvvValidator
                    val repository = validator.stateRepository
                    // Validation runs once on the current text, and its result decides both the
                    // error shown and whether the payment is submitted.
                    val result = validator.validate(repository.state.cvvInput.textState.text.value)
                    val isValid = result is Success
                    if (!isValid) {
                        // Blank input shows a fixed resource string instead of the validator's
                        // failure message.
                        if (repository.state.cvvInput.textState.text.value.isBlank()) {
                            val emptyMessage = validator.resourceProvider.getString(2131886671)
                            repository.state.cvvInput.errorState.message.value = emptyMessage
                            validator.showError(true)
                        } else {
                            // An invalid result that is not a Failure shows no message but still
                            // blocks submission.
                            val failure = result as? Failure
                            if (failure != null) {
                                repository.state.cvvInput.errorState.message.value = failure.error.message
                                validator.showError(true)
                            }
                        }
                    }
                    // An invalid CVV stops the payment from being submitted.
                    if (!isValid) {
                        return
                    }
                }
                viewModel.paymentHandler.submit()
            }
            4 -> {
                viewModel.paymentErrorRepository
                    .message
                    .collect(SavedCardCollector(viewModel, 2))
            }
            else -> viewModel
                .paymentState
                .collect(SavedCardCollector(viewModel, 3))
        }
    }
}
