/*
 * Builds a Google Pay payload from the wallet token, fresh fraud data and an optional app
 * identifier, then submits it through the session for the wallet component.
 */
package app.payment4

import app.cardcvv.PaymentSession2
import app.checkout.results.ComponentCallback
import com.garvatro.components.interfaces.model.PayRequestPayload
import com.garvatro.components.wallet.WalletComponent

/** Submits a Google Pay payment request with fraud data and app identifier. */
internal suspend fun googlePayPaymentRequest(
    paymentHandler: PaymentSession2,
    walletComponent: WalletComponent,
    requestState: ComponentCallback,
    googlePayToken: String
) {
    // Risk is assessed with a null token, since this path carries no card token.
    val fraudData = paymentHandler.riskManager.assessRisk(null)
    val payRequest = PayRequestPayload.GooglePay(
        "YOUR_PUBLIC_KEY",
        googlePayToken,
        fraudData,
        paymentHandler.getEffectiveAppIdentifier().takeIf { paymentHandler.shouldAttachAppIdentifier.value }
    )
    paymentHandler.submitPaymentRequest(walletComponent, requestState, payRequest)
}
