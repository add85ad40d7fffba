/*
 * Handles a chosen percentage option. It updates state, emits a NavigateBackAction when a percent
 * is present, and then sends an analytics event with an estimated quote amount. The estimate uses
 * the buy-side or sell-side balance, the current rate and the fee percent from buyOrderData.
 */
package app.exchange.order

import app.dispatch8.SwitchLambda
import app.exchange7.ExchangeManager
import com.jalronex.domain.enums.analytics.AnalyticType
import kotlin.math.pow
import kotlin.math.round
import kotlinx.coroutines.CoroutineScope

class TrackPercentageOptionSuspendLambda(
    val param: FetchChallengesContinuation,
    val viewModel: SwapViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val percentValue = param.percentage?.percentValue
        viewModel.updateState(SwitchLambda(viewModel, percentValue, param, 13))
        if (percentValue != null) {
            viewModel.events.emit(NavigateBackAction(percentValue))
        }

        // This check runs even when no percentage was chosen, and it comes after the state update
        // and the emit have already happened.
        val order = viewModel.buyOrderData ?: throw IllegalStateException("No market order data")
        val percentage = param.percentage
        if (percentage != null) {
            val exchangeManager = viewModel.interactor as ExchangeManager
            val currencyFrom = order.currencyFrom
            val currencyTo = order.currencyTo
            // A value of 100 is reported as "Max", and any other value as its number, so 25
            // becomes "25".
            val percentageOption = if (percentage.percentValue == 100) {
                "Max"
            } else {
                percentage.percentValue.toString()
            }
            val direction = viewModel.resolveDirection()
            val percent = percentage.percentValue
            val balance = if (viewModel.isBuy) order.balanceTo.balance else order.balanceFrom.balance
            // A balance of 200 at 25 percent gives an amount of 50. With rate 4 and a 1 percent
            // fee, a buy yields 0.99 * 50 / 4 = 12.375 and a sell yields 0.99 * 50 * 4 = 198.
            val amount = balance * percent / 100.0
            val rate = order.exchangeRateData.rate
            val quoteAmount = (1 - order.feePercent / 100.0) * (if (viewModel.isBuy) amount / rate else amount * rate)
            // Quote amount rounded to nine decimal places
            val scale = 10.0.pow(9)
            // This keeps nine decimals, so 0.1234567894 becomes 0.123456789.
            val roundedQuoteAmount = round(quoteAmount * scale) / scale
            val params = buildMap<String, Any> {
                put("percentage_option", percentageOption)
                put("direction", direction.name)
                put("quote_amount", roundedQuoteAmount)
            }
            exchangeManager.analytics.trackForCurrencies(
                "exchange_quote_percentage_option_tap",
                params,
                AnalyticType.firebaseOnlyTypes,
                currencyFrom,
                currencyTo
            )
        }
    }
}
