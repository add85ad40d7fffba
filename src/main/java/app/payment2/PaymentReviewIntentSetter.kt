/*
 * Fills an Intent with the extras the buy review expects. These are the review mode, the buy
 * intent's currencies, flow id and amount, the chosen option's resolved name and id, the session
 * and setup objects, the wallet UUID and the fee. It also copies the RECURRING_BUY_FREQUENCY extra
 * from the activity's own intent. The receiving screen must read the same string keys with the
 * same value types.
 */
package app.payment2

import android.content.Intent
import app.buy.ui.BuyIntent
import app.zenrirex.Frequency
import com.jalronex.application.ui.main.buycrypto.payment.PaymentOptionsActivity
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.entities.data.payments.PaySessionData
import com.jalronex.domain.entities.data.payments.ZenriRex
import com.jalronex.domain.enums.exchange.ExchangeType
import java.io.Serializable

internal class PaymentReviewIntentSetter(
    private val buyIntent: BuyIntent,
    private val activity: PaymentOptionsActivity,
    private val option: PaymentOptionItem,
    private val paySessionData: PaySessionData?,
    private val zenriRexSetup: ZenriRex.Setup?,
    private val walletUuid: String,
    private val fee: Double
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("mode", ExchangeType.BUY_CRYPTO_REVIEW)
        val buy = buyIntent
        intent.putExtra("currency_from", buy.currencyFrom)
        intent.putExtra("flow_id", buy.flowId)
        intent.putExtra("flow_type", UserAcquisitionFlow.Type.BUY_CRYPTO)
        intent.putExtra("currency_to", buy.currencyTo)
        intent.putExtra("intent_amount", buy.amountFrom.toDouble())
        val item = option
        val title = item.title
        // The title is resolved against the activity, so the extra holds plain text rather than a
        // resource reference.
        intent.putExtra(
            "payment_option_name", title.resolve(activity).toString()
        )
        intent.putExtra("payment_option_id", item.id)
        intent.putExtra("pay_session_data", paySessionData)
        intent.putExtra("recurring_buy_setup", zenriRexSetup)
        val activityIntent = activity.intent
        // If the activity's intent lacks this extra, or it is not a Frequency, the as? cast gives
        // null and a null extra is written under the same key.
        val serializableExtra: Serializable? =
            activityIntent.getSerializableExtra("RECURRING_BUY_FREQUENCY")
        intent.putExtra(
            "RECURRING_BUY_FREQUENCY",
            serializableExtra as? Frequency
        )
        intent.putExtra("wallet_uuid", walletUuid)
        intent.putExtra("fee", fee)
    }
}
