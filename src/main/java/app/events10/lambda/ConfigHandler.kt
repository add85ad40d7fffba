package app.events10.lambda

import android.content.Intent
import androidx.fragment.app.Fragment
import app.currency2.CurrencyFormatter
import app.error3.ServiceUnavailableError as ServiceApiException
import app.events.PlacedError as SwapErrorResult
import app.events.PlacedSuccess as SwapConfirmation
import app.events.ResultMode
import app.events.ServiceUnavailable as ServiceErrorResult
import app.exchange.order.CurrencyPairEvent
import app.exchange.order.ExchangeMarketOrderDataResult
import app.exchange.order.ExchangeMarketOrderState
import app.exchange.order.QuoteSnapshot
import app.exchange.order.StartResultErrorEffect
import app.exchange.order.StartResultSuccessEffect
import app.exchange.order.SwapViewModel
import app.amount.parseAmount
import com.jalronex.domain.entities.data.currency.Currency
import kotlin.math.pow
import kotlin.math.round

/**
 * The market order's cases of app.events10.ConfigHandler (that merged class stays out: its other
 * cases are Compose text layout, grid and keyboard internals). Same case ids: 19 the result
 * screen's intent for a placed order, 21 the screen state from the pair's order and its quote, 22
 * a failed order's result. The view model's names: its market order is buyOrderData, the short
 * (sell) order sellOrderData, a buy (the pair read reversed) isBuy.
 */
internal class ConfigHandler(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? =
        when (kind) {
            19 -> {
                val effect = first as StartResultSuccessEffect
                val fragment = second as Fragment
                val intent = input as Intent
                val title = fragment.resources.getString(2131887048)
                val message = fragment.resources.getString(2131887047)
                intent.putExtra(
                    "mode",
                    SwapConfirmation(effect.currencyFrom, effect.currencyTo, effect.direction, effect.amountEntered, effect.quoteAmount, effect.fee, title, message)
                )
                Unit
            }

            21 -> {
                val viewModel = first as SwapViewModel
                val pairEvent = second as CurrencyPairEvent
                val pair = input as Pair<*, *>
                val result = pair.first as ExchangeMarketOrderDataResult
                val currencies = pair.second as Pair<*, *>
                // The pair as quoted: on a buy the currency paid is the pair's second, which
                // ExchangeQuoteFetcher already puts first.
                val currencyFrom = currencies.first as Currency
                val quote = result.quotes.quoteList.firstOrNull()
                // The first quote's rate wins; with no quotes the order's own rate is kept, and the
                // rate's delta becomes the difference from the order's rate.
                val order = result.marketOrderData
                val rate = quote?.rate ?: order.exchangeRateData.rate
                val updatedOrder = order.copy(
                    exchangeRateData = order.exchangeRateData.copy(rate = rate, delta = rate - order.exchangeRateData.rate)
                )
                viewModel.buyOrderData = updatedOrder
                viewModel.sellOrderData = result.swapMarketOrderData
                val isReversed = viewModel.isBuy
                val balance = if (isReversed) updatedOrder.balanceTo else updatedOrder.balanceFrom
                val available = SwapAmountCalculator.available(result.amountDiff, balance.balance, balance.currency.minorUnit)
                val receiveCurrency = if (isReversed) updatedOrder.currencyFrom else updatedOrder.currencyTo
                // What the quote gives for the amount, its fee taken off as the swap's quote (FetchQuotesContinuation);
                // without a quote, the amount at the rate.
                val converted = quote?.takeIf { parseAmount(available) == it.amountFrom }
                    ?.let { CurrencyFormatter.formatDecimal((1 - updatedOrder.feePercent / 100.0) * it.amountTo, receiveCurrency.minorUnit, false) }
                    ?: SwapAmountCalculator.convert(available, rate, updatedOrder.feePercent, receiveCurrency.minorUnit, isReversed)
                // Limits come from the full order on a buy, and from the short order on a sale.
                val exchangeLimitData =
                    if (isReversed) updatedOrder.exchangeLimitData else result.swapMarketOrderData.exchangeLimitData
                val fromLabel = viewModel.validateAmount(exchangeLimitData, available, currencyFrom, balance.balance, result.isTradingPairError)
                viewModel.updateState { state ->
                    (state as ExchangeMarketOrderState).copy(
                        currencyFrom = pairEvent.currencyFrom,
                        currencyTo = pairEvent.currencyTo,
                        availableBalance = CurrencyFormatter.format(balance.balance, balance.currency),
                        ratePair = "1 ${updatedOrder.currencyFrom.systemCode} = " +
                            CurrencyFormatter.formatDecimal(rate, 6, false) + " ${updatedOrder.currencyTo.systemCode}",
                        amountFrom = available,
                        amountTo = converted,
                        validationError = fromLabel,
                        isReviewButtonEnabled = fromLabel == null && quote != null && parseAmount(available) > 0.0,
                        feePercent = "${updatedOrder.feePercent}%",
                        direction = viewModel.getDirection(),
                    )
                }
                // Loading is reported done only after the new state is set.
                viewModel.loadingState.value = false
                Unit
            }

            22 -> {
                val viewModel = first as SwapViewModel
                val amount = second as String
                val error = input as Throwable
                val order = viewModel.buyOrderData
                if (order != null) {
                    // A service error yields a generic result. Any other error yields a detailed
                    // result rebuilt from the order and the entered amount.
                    val mode: ResultMode = if (error is ServiceApiException) {
                        ServiceErrorResult
                    } else {
                        val minorUnit = (if (viewModel.isBuy) order.currencyFrom else order.currencyTo).minorUnit
                        val amountTo = parseAmount(
                            SwapAmountCalculator.convert(amount, order.exchangeRateData.rate, order.feePercent, minorUnit, viewModel.isBuy)
                        )
                        SwapErrorResult(order.currencyFrom, order.currencyTo, viewModel.getDirection(), parseAmount(amount), amountTo, order.feePercent)
                    }
                    viewModel.emitEffect(StartResultErrorEffect(mode))
                }
                Unit
            }

            else -> throw IllegalArgumentException("No market order case $kind")
        }
}

/** The market order's amounts: the amount a quote is asked for, and what it gives at a rate. */
internal object SwapAmountCalculator {

    /** The amount as the screen last set it, for a wallet holding [balance] of [minorUnit] decimals. */
    fun available(snapshot: QuoteSnapshot, balance: Double, minorUnit: Int): String = snapshot.formatBalance(balance, minorUnit)

    /**
     * What [amount] gives at [rate] (one unit of the order's first currency in its second) with
     * [feePercent] taken: a sale multiplies by the rate, a buy ([isReversed]) divides by it.
     */
    fun convert(amount: String, rate: Double, feePercent: Double, minorUnit: Int, isReversed: Boolean): String {
        val value = parseAmount(amount)
        if (value <= 0.0 || rate <= 0.0) return ""
        val converted = (1 - feePercent / 100.0) * (if (isReversed) value / rate else value * rate)
        val scale = 10.0.pow(minorUnit)
        return CurrencyFormatter.formatDecimal(round(converted * scale) / scale, minorUnit, false)
    }
}
