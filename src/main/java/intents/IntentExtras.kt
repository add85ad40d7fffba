package intents

import android.content.Intent
import app.buy.OpenPayment
import app.payment2.SavedCardPaymentMethod
import com.garvatro.components.interfaces.model.PaymentMethodName

/**
 * The extras of an intent, [kind] picks which: 3 the card payment screen's (PaymentActivity reads
 * "pay.method", "walletUuid", "fiatAmount", "paymentMethodUuid", "session_data" and the recurring
 * buy's frequency and setup) for the payment [name] of the OpenPayment effect [payload].
 */
class IntentExtras(private val kind: Int, private val name: Any?, private val payload: Any?) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        val intent = argument as Intent
        when (kind) {
            3 -> {
                val payment = payload as OpenPayment
                intent.putExtra("pay.method", (name as PaymentMethodName).value)
                intent.putExtra("walletUuid", payment.walletUuid)
                intent.putExtra("fiatAmount", payment.fiatAmount)
                (payment.method as? SavedCardPaymentMethod)?.let { intent.putExtra("paymentMethodUuid", it.paymentMethodUuid) }
                intent.putExtra("session_data", payment.sessionData)
                intent.putExtra("recurring_buy_frequency", payment.frequency)
                intent.putExtra("recurring_buy_setup", payment.setup)
            }
            else -> throw IllegalArgumentException("No intent extras of kind $kind")
        }
    }
}
