/*
 * Resolves metadata for a typed card number by validating its leading digits through the view
 * model and then updating the shared payment state. On success it stores the metadata and
 * validates the full number. On failure it may refresh the scheme, and it either validates locally
 * to derive the scheme, allowed lengths, form validity and fallback metadata, or clears the
 * metadata. It suspends, so it must run in a coroutine.
 */
package app.flow2

import app.card.result.ValidationResult
import app.cardform.number.CardNumberViewModel
import app.support.CardSchemes
import com.garvatro.components.interfaces.model.CardMetadata
import kotlinx.coroutines.flow.update

class CardMetadataResolver(
    private val cardNumber: String,
    private val viewModel: CardNumberViewModel
) {
    suspend fun resolve() {
        // take(8) returns the whole string when it is shorter, so "4111" is used as the BIN
        // unchanged.
        val bin = cardNumber.take(8)
        val (metadataResult, interactor) = viewModel.validateAsync(PaymentCoroutine(viewModel, bin, 1))

        with(viewModel.paymentStateManager) {
            metadataResult.onSuccess { itMetadata ->
                cardMetadata.value = itMetadata
                viewModel.validateInput(cardNumber)
            }

            metadataResult.onFailure {
                // The scheme is only recomputed when an error is already on screen.
                if (isErrorVisible.value) {
                    viewModel.validateAndUpdateScheme(cardNumber)
                }
                // The interactor returned alongside the result decides whether local validation
                // replaces the remote lookup.
                if (interactor.shouldValidate) {
                    val result =
                        viewModel.validateCardNumber(
                            cardNumber,
                            viewModel.formValidationEnabled.value,
                            isSchemeSelectionEnabled.value
                        )

                    when (result) {
                        is ValidationResult.Success -> {
                            cardScheme.update { result.value }
                            cardNumberError.value = ""
                            // Limits the field to the lengths the validated scheme permits.
                            viewModel.cardNumberField().formatting.allowedLengths.value = result.value.lengths.toList()
                            isFormValid.update { true }
                            // Builds metadata locally from the scheme name and BIN, because the
                            // remote lookup produced none.
                            cardMetadata.update {
                                CardMetadata(schemeLocal = CardSchemes.schemeName(result.value), bin = bin)
                            }
                        }

                        is ValidationResult.Failure -> {
                            isFormValid.update { false }
                            viewModel.showError(result.error.message)
                        }
                    }
                } else {
                    // Without local validation the previous metadata is dropped, so observers see
                    // null.
                    cardMetadata.update { null }
                }
            }
        }
    }
}
