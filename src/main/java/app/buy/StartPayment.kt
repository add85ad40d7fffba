/*
 * Immutable BuyCryptoSideEffect value that pairs a payment method with session data; the frequency
 * and the setup are optional and may be null.
 */
package app.buy

import app.payment2.PaymentMethod as PaymentMethod2
import app.zenrirex.Frequency
import com.jalronex.domain.entities.data.payments.PaySessionData
import com.jalronex.domain.entities.data.payments.ZenriRex

data class StartPayment(
    val paymentOptionId: PaymentMethod2,
    val sessionData: PaySessionData,
    val zenriRexFrequency: Frequency?,
    val zenriRexSetup: ZenriRex.Setup?
): BuyCryptoSideEffect
