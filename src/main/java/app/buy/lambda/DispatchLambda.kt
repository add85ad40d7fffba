/*
 * Turns a loaded market order into the sell review's texts in two steps. Case 26 takes the order,
 * swaps it and asks the SellReviewViewModel to update its state with a case-27 instance that
 * carries the swapped order and both currencies. Case 27 then runs on the current SellReviewState
 * and fills its title, approximate receive text, fee text and amountTo. What receiver and the two
 * arguments hold depends on the opcode, and each is cast when the case runs.
 */
package app.buy.lambda

import app.currency2.CurrencyFormatter
import app.keyboard.StringResource
import app.order.SellReviewState
import app.order.SellReviewViewModel
import app.state.BaseState
import com.jalronex.application.R
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData
import com.jalronex.domain.entities.data.exchange.swap

/**
 * The project cases of the merged app.buy.DispatchLambda that the sell review builds (26: the market
 * order loaded, 27: the review state rebuilt from it); its other cases hold library internals and stay
 * out with it. The opcode is the merged class's, so the callers keep their calls.
 */
class DispatchLambda(
    val receiver: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val opcode: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (opcode) {
            26 -> {
                val sellReviewViewModel = receiver as SellReviewViewModel
                val fromCurrency = firstArg as Currency
                val toCurrency = secondArg as Currency.Fiat
                val order = input as ExchangeMarketOrderData

                // Case 27 reads this swapped order, not the order as it was loaded.
                val swapSecondStep = order.swap(false)
                sellReviewViewModel.updateState(DispatchLambda(swapSecondStep, fromCurrency, toCurrency, 27) as (BaseState) -> BaseState)
                Unit
            }

            27 -> {
                val reviewData = receiver as ExchangeMarketOrderData
                val fromCurrency = firstArg as Currency
                val toCurrency = secondArg as Currency.Fiat
                val receiveAmount = input as SellReviewState

                // The fee stays in percent units until it is formatted: for feePercent 1.5 and
                // intentAmount 200, this gives 300, which shows as 3.00 of the fiat.
                val feeAmount = reviewData.feePercent * receiveAmount.intentAmount
                val hundredPercent = 100.0

                val receiveMessage = StringResource(R.string.sell_review_title, fromCurrency.systemCode)
                val amount = receiveAmount.intentAmount
                val approximateAmount = "\u2248 " + CurrencyFormatter.formatFiatWithSymbol(toCurrency, amount)
                val feeText = CurrencyFormatter.formatFiatWithSymbol(toCurrency, feeAmount / hundredPercent)
                val rate = reviewData.exchangeRateData.rate
                val minorUnit = reviewData.currencyTo.minorUnit

                // amountTo takes the fee off and converts at the rate: with fee 1.5, amount 200
                // and rate 40, it is 0.985 × 5 = 4.925, formatted to the target currency's minor
                // unit.
                receiveAmount.copy(
                    title = receiveMessage,
                    youGetText = approximateAmount,
                    transactionFeeText = feeText,
                    amountTo = CurrencyFormatter.formatDecimal(
                        (1 - reviewData.feePercent / hundredPercent) * (amount / rate),
                        minorUnit,
                        false
                    ),
                )
            }

            else -> throw IllegalArgumentException("DispatchLambda case $opcode is not built")
        }
    }
}
