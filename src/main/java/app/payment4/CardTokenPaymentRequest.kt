/*
 * Turns a successful card tokenization result into a card payment submission. It reads the token
 * details and gets fraud data from the session's risk manager. It then either resets the card
 * state or builds a payload and passes it to submitCardPayment.
 */
package app.payment4

import app.cardcvv.PaymentSession2
import app.checkout.results.ComponentCallback
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.model.CardTokenDetails
import com.garvatro.components.interfaces.model.ComponentResult
import com.garvatro.components.interfaces.model.PayRequestPayload
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.interfaces.model.PaymentState

/**
 * Builds and submits a card payment request from a [ComponentResult.Success].
 *
 * If [saveCard] is false, the state is reset without submission. Otherwise a
 * [PayRequestPayload.Card] or [PayRequestPayload.RememberMe] request is built
 * depending on the available token reference, and submitted via the payment
 * handler.
 */
internal suspend fun cardTokenPaymentRequest(
    successResult: ComponentResult.Success,
    paymentHandler: PaymentSession2,
    requestState: ComponentCallback,
    paymentMethod: PaymentMethodComponent,
    saveCard: Boolean
) {
    val attachAppIdentifier = paymentHandler.shouldAttachAppIdentifier
    // The success value must be CardTokenDetails; any other type throws ClassCastException here,
    // before any state change or submission.
    val tokenDetails = successResult.value as CardTokenDetails
    // Risk is assessed before the saveCard check, so it runs even on the path that submits
    // nothing.
    val fraudData = paymentHandler.riskManager.assessRisk(tokenDetails.token)

    if (!saveCard) {
        paymentHandler.setPaymentState(PaymentState.Default, PaymentMethodName.card.value)
        return
    }

    val tokenReference = tokenDetails.tokenReference

    // A token reference selects the RememberMe payload built from token, reference and BIN;
    // without one, a Card payload wraps the whole token details.
    if (tokenReference != null) {

        val tokenNumber = tokenDetails.token
        val bin = tokenDetails.bin

        val appIdentifier = paymentHandler.getEffectiveAppIdentifier()
        // The app identifier goes in only while the session flag is true at this point; otherwise
        // null is passed.
        val appIdData = if (attachAppIdentifier.value) appIdentifier else null
        val rememberMeRequest = PayRequestPayload.RememberMe(
            tokenNumber,
            tokenReference,
            bin,
            true,
            fraudData,
            null,
            appIdData
        )
        paymentHandler.submitCardPayment(paymentMethod, requestState, rememberMeRequest)
    } else {
        val appIdentifier = paymentHandler.getEffectiveAppIdentifier()
        val appIdData = if (attachAppIdentifier.value) appIdentifier else null

        val cardRequest = PayRequestPayload.Card(
            tokenDetails,
            fraudData,
            appIdData
        )
        paymentHandler.submitCardPayment(paymentMethod, requestState, cardRequest)
    }
}
