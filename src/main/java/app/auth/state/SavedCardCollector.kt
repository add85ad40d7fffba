/*
 * Turns values from several view-model flows into view-state changes, and the kind number fixed at
 * construction picks the handling. Kind 0 looks up card metadata for a saved-card row and caches
 * it by row id. The host callback can then reject the card, which marks it unsupported and adds an
 * error message. Kind 1 stores a new wallet view state and kind 2 puts a message into the CVV
 * field's error. Any other kind records a declined payment's reason in the payment error
 * repository, which StateSyncCoroutine's kind 4 passes back into kind 2.
 */
package app.auth.state

import androidx.compose.runtime.mutableStateOf
import app.feature.ha.ScreenViewModel
import app.support.CardSchemes
import com.garvatro.components.interfaces.model.CallbackResult
import com.garvatro.components.interfaces.model.CardMetadata
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import wallet.ui.WalletScreenViewState

// Each kind handles the values of a different flow of the view model.
class SavedCardCollector(
    private val viewModel: ScreenViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Each branch casts the value to its kind's type, so a null or wrong-typed value throws,
     * except in kind 1, which accepts null.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> handleCardMetadata(value as SavedCardRowItem)
            1 -> {
                val latest = value as WalletScreenViewState?
                viewModel.viewStateRepository.update(latest)
            }
            2 -> {
                val message = value as String
                // With no current wallet state the repository receives null; otherwise only the
                // CVV error message is replaced, wrapped in new mutable state.
                val current = viewModel.walletState.value
                viewModel.viewStateRepository.update(
                    current?.let {
                        val inputState = viewModel.cvvState.inputState
                        it.copy(
                            cvvInputState = inputState.copy(
                                errorState = inputState.errorState.copy(message = mutableStateOf(message)),
                            ),
                        )
                    },
                )
            }
            else -> {
                val state = value as PaymentState
                if (state is PaymentState.Declined) {
                    viewModel.paymentErrorRepository.message.update { state.reason }
                }
            }
        }
    }

    suspend fun handleCardMetadata(row: SavedCardRowItem) {
        val result = withContext(viewModel.ioDispatcher) {
            viewModel.getCardMetadata(row)
        }
        // A null result, a failure or a value that is not CardMetadata ends here and leaves the
        // cache and view state unchanged.
        val metadata = result?.getOrNull() as? CardMetadata
            ?: return
        // Adds or replaces the entry for this row id; for example, {a→m1} plus (a to m2) gives
        // {a→m2}.
        viewModel.cardMetadataRepository.update { current ->
            current + (row.id to metadata)
        }
        val responseCallback = viewModel.callbacks

        // With no callbacks or no onCardMetadata handler the result is null, and only a Rejected
        // result changes anything.
        when (
            val callbackResult = responseCallback?.onCardMetadata?.invoke(metadata) as CallbackResult?
        ) {
            is CallbackResult.Rejected -> {
                // An unrecognized scheme leaves the scheme-name argument of the fallback message
                // empty.
                val scheme = metadata.scheme
                val unsupportedCardId = row.id
                // Falls back to a generic message naming the card scheme when none is given.
                val errorMessageString = callbackResult.errorMessage?.takeIf { it.isNotBlank() }
                    ?: viewModel.resourceProvider.getFormattedString(
                        arrayOf(
                            CardSchemes.toCardScheme(CardSchemes.fromName(scheme))?.name
                                .orEmpty(),
                        ),
                        R.string.uiltk_snackbar_error_card_not_supported,
                    )

                viewModel.viewStateRepository.update {
                    viewModel.walletState.value?.copy(
                        unsupportedCardId = unsupportedCardId,
                        errorMessage = errorMessageString,
                    )
                }
            }
            else -> Unit
        }
    }
}
