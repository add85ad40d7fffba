package app.callbacks

import app.buy.ui.BuyIntent
import app.currency2.CurrencyFormatter
import app.payment2.LimitBottomSheet
import app.payment2.PaymentOptionsViewModel
import app.payment2.PaymentRequest
import app.payment2.ReadyState
import java.math.BigDecimal

/**
 * Success callbacks of the payment options' requests, chosen by kind: 8 gets the card limit that a
 * payment ran into and opens the limit sheet with it, written in the buy's fiat currency.
 */
internal class ResultCallback(
    private val viewModel: PaymentOptionsViewModel,
    private val request: PaymentRequest,
    private val intent: BuyIntent,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            8 -> {
                // The limit must be the BigDecimal that LoadCardLimitsFunction returns.
                val amount = CurrencyFormatter.formatWithCode((result as BigDecimal).toDouble(), intent.currencyFrom)
                viewModel.updateState { (it as ReadyState).copy(bottomSheet = LimitBottomSheet(request, amount)) }
            }
        }
    }
}
