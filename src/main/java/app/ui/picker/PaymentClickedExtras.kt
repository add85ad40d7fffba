package app.ui.picker

import android.content.Intent
import com.jalronex.domain.enums.exchange.ExchangeType

/**
 * The extras that open ExchangeActivity on the buy of the chosen payment method: BUY_CRYPTO mode
 * with the flow's id and type and its two currencies, under the keys ExchangeActivity reads.
 */
internal fun Intent.putExtra(effect: PaymentClickedEffect) {
    putExtra("mode", ExchangeType.BUY_CRYPTO)
    putExtra("currency_from", effect.currencyFrom)
    putExtra("flow_id", effect.flowId)
    putExtra("flow_type", effect.flowType)
    putExtra("currency_to", effect.currencyTo)
}
