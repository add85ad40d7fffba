/*
 * Turns card-state emissions into UI and validation updates on the card number view model and its
 * payment state manager. Scheme and metadata pairs rebuild the scheme icon row and the CVV and
 * known-scheme flags. Error strings either show an error or reset input. A concrete override is
 * copied into the current scheme. Metadata drives the scheme-choice lengths, the change callback's
 * verdict, the card-type check and the override. Branches write flows that other collectors read,
 * so one emission can cause further ones.
 */
package app.flow2

import app.cardform.number.CardNumberViewModel
import app.icons.IconStyle
import app.support.CardSchemes
import app.support.DateAndPeriodUtils
import app.support2.ResourceUtils
import com.garvatro.components.interfaces.model.CallbackResult
import com.garvatro.components.interfaces.model.CardMetadata
import com.garvatro.components.interfaces.model.CardTypeName
import com.garvatro.components.ui.model.CardScheme
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Handles emissions of the card state flows; [kind] selects which flow the values come from.
 */
class CardStateCollector(
    private val viewModel: CardNumberViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST") val (scheme, metadata) = value as Pair<CardScheme, CardMetadata?>
                val cardSchemes = viewModel.paymentStateManager
                val defaultStyle = IconStyle(height = 16, width = 30)
                val matchedScheme =
                    metadata?.schemeLocal
                        ?.let { CardSchemes.normalize(it) }
                        ?.let { CardSchemes.fromName(it) }
                // True only when the metadata names a scheme listed in dualScheme.
                val hasMatchedDual = matchedScheme != null && matchedScheme in CardScheme.dualScheme

                val supported = cardSchemes.schemeProvider.supportedSchemes()
                viewModel.schemesState.value =
                    supported.map { candidate ->
                        val fullAlpha = scheme == candidate || scheme == CardScheme.UNKNOWN
                        val fadeByDetected = hasMatchedDual && candidate == matchedScheme
                        // An icon keeps full opacity (null alpha) when it is the current scheme,
                        // when the scheme is still UNKNOWN, or when it is the detected dual
                        // scheme; otherwise it fades to 0.2. For example, with the scheme VISA and
                        // no dual match, every supported icon except VISA gets 0.2.
                        val alpha = if (!fullAlpha && !fadeByDetected) 0.2f else null
                        defaultStyle.copy(
                            imageId = candidate.imageId,
                            alpha = alpha
                        )
                    }

                // CVV is required if either the detected scheme or the current scheme requires it.
                cardSchemes.isCvvRequired.update { (matchedScheme?.cvvRequired ?: false) || scheme.cvvRequired }
                // The scheme counts as known only when it is among the supported schemes, which
                // are queried again here.
                cardSchemes.isCardSchemeKnown.update { scheme in cardSchemes.schemeProvider.supportedSchemes() }
            }
            1 -> {
                val errorMessage = value as String
                // An empty message means there is no error, so it resets the has-input flag
                // instead of showing anything.
                if (errorMessage.isNotEmpty()) {
                    viewModel.showError(errorMessage)
                } else {
                    viewModel.setHasInput(false)
                }
            }
            2 -> {
                val scheme = value as CardScheme
                // UNKNOWN overrides are ignored, so they never erase a scheme that is already set.
                if (scheme != CardScheme.UNKNOWN) {
                    viewModel.paymentStateManager.apply {
                        cardScheme.update { scheme }
                    }
                }
            }
            else -> {
                val cardMetadata = value as CardMetadata?
                with(viewModel.paymentStateManager) {
                    // This is computed first because the override choice at the end of this branch
                    // reads it.
                    viewModel.schemeLengthsState.value = viewModel.schemeChoiceUiVisibilityUseCase(cardMetadata)

                    cardMetadata?.let {
                        val result = viewModel.onChangeInvocation?.invoke(it)
                        // A missing callback or an accepted result clears the error. A rejection
                        // uses its own message, or a label for the current scheme when that
                        // message is null or empty.
                        val error = when (result) {
                            is CallbackResult.Accepted, null -> ""
                            is CallbackResult.Rejected -> result.errorMessage.takeIf { msg -> !msg.isNullOrEmpty() } ?: ResourceUtils.getCardSchemeName(cardScheme.value, viewModel.resourceProvider)
                        }

                        cardNumberError.value = error

                        val validator = viewModel.cardTypeValidator
                        // An unrecognised card type ends only this block, so the type check is
                        // skipped but the override update below still runs.
                        val metadataCardType = CardTypeName.fromString(it.cardType) ?: return@let

                        // An unsupported card type writes its label into the validator's own
                        // form-state error.
                        if (metadataCardType !in validator.supportedCardTypes.types()) {
                            val message = DateAndPeriodUtils.cardTypeLabel(metadataCardType, validator.resourceProvider)
                            validator.cardFormState.cardNumberError.value = message
                        }
                    }
                    // A non-empty length list sets the override to CARTES_BANCAIRES, which the
                    // override collector copies into cardScheme. An empty list resets it to
                    // UNKNOWN, which that collector ignores.
                    if (viewModel.schemeLengthsState.value.isEmpty()) {
                        cardSchemeOverride.update { CardScheme.UNKNOWN }
                    } else {
                        cardSchemeOverride.update { CardScheme.CARTES_BANCAIRES }
                    }
                }
            }
        }
    }
}
