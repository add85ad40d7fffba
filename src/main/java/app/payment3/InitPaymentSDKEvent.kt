/*
 * A payment event bundling a payment method name, a Google Pay flow coordinator, a wallet uuid, a
 * fiat amount, an optional payment method uuid, translations and optional session data.
 */
package app.payment3

import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.wallet.wrapper.GooglePayFlowCoordinator
import com.jalronex.domain.entities.data.payments.PaySessionData

import java.math.BigDecimal

public data class InitPaymentSDKEvent(
    val payMethod: PaymentMethodName,
    val gPayFlowCoordinator: GooglePayFlowCoordinator,
    val walletUuid: String,
    val fiatAmount: BigDecimal,
    val paymentMethodUuid: String?,
    val translations: Map<*, *>,
    val sessionData: PaySessionData?
) : PaymentEvent
