/*
 * Runs one of several suspend payment operations chosen by an integer case, and casts the two
 * untyped captured values to the types that case expects. Cases 0 and 5 run a supplied suspend
 * lambda on a card component. Case 1 fetches card metadata, cases 2 and 3 call the authentication
 * API, case 4 tokenizes or submits, and any other value pays with a stored card. If the captures
 * do not have the types a caseId expects, the first cast throws ClassCastException.
 */
package app.flow2

import com.garvatro.components.card.CardComponent
import com.garvatro.components.card.operations.network.model.CardMetaDataRequest
import com.garvatro.components.interfaces.api.TokenizableComponent
import com.garvatro.components.interfaces.component.PaymentButtonAction
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument
import com.garvatro.components.rememberme.model.authentication.CreateChallengeRequestBody
import com.garvatro.components.rememberme.model.authentication.CreateHintRequest
import app.authentication.state.ChallengeResult
import app.authentication.state.MerchantHint
import app.cardcvv.PaymentSession2
import app.cardform.number.CardNumberViewModel
import app.rememberme.AuthenticationRepository
import storedcard.StoredCardController
import app.support2.PaymentComponentUtils

/** Suspend bodies of several payment actions, selected by [caseId]. */
internal class PaymentCoroutine(
    private val caseId: Int,
    private val capture1: Any?,
    private val capture2: Any?,
) {
    /**
     * A cast to a suspend function type checks only that the value is a function, not its
     * parameter or result types.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(): Any? = when (caseId) {
        // Falls back to true when no card component is registered.
        5 -> {
            val comp = (capture2 as PaymentSession2).components[PaymentMethodName.card] as? CardComponent
            // When a card component is found, the lambda's result must be a Boolean, or the cast
            // throws.
            if (comp == null) true
            else (capture1 as suspend (CardComponent) -> Any?)(comp) as Boolean
        }
        // Returns the lambda's result as it is, with no fallback when no card component is
        // available.
        0 -> (capture1 as suspend (CardComponent) -> Any?)(capture2 as CardComponent)
        1 -> {
            // capture2 is the card BIN string that becomes the metadata request.
            val bin = capture2 as String
            val request = CardMetaDataRequest(bin)
            (capture1 as CardNumberViewModel).cardMetaDataRepository.fetchMetaData(request)
        }
        2 -> {
            val hint = capture2 as MerchantHint
            (capture1 as AuthenticationRepository).api.createChallenge(
                merchantHint = CreateChallengeRequestBody(
                    "hint",
                    hint.merchant,
                    hint = hint.hint,
                    hintType = hint.hintType,
                ),
            )
        }
        // Builds the hint request from the email challenge result, with capture2 as its string
        // value.
        3 -> {
            (capture1 as AuthenticationRepository).api.createHint(
                challenge = CreateHintRequest(
                    ChallengeResult.EMAIL,
                    capture2 as String,
                ),
            )
        }
        4 -> {
            val action = capture1 as PaymentButtonAction
            val cardComponent = capture2 as CardComponent
            // The result of this when is discarded, so case 4 always returns Unit.
            when (action) {
                PaymentButtonAction.TOKENIZE -> cardComponent.tokenize()
                PaymentButtonAction.PAYMENT -> cardComponent.submit()
            }
            Unit
        }
        // Pays with a stored card, passing its BIN when the instrument is known.
        else -> {
            val instrumentReference = capture2 as String
            val controller = capture1 as StoredCardController
            val paymentSubmitter = controller.paymentSubmitter
            // Reads the current state snapshot; if no instrument has this reference, bin is null
            // but the payment is still submitted.
            val instrument: StoredCardInstrument? = controller.state.flow.value.instruments
                .firstOrNull { it.instrumentReference == instrumentReference }
            val component: TokenizableComponent =
                PaymentComponentUtils.tokenizableComponent(controller, instrumentReference)
            paymentSubmitter.submitPayment(instrumentReference, instrument?.bin, component)
            Unit
        }
    }
}
