/*
 * Holds the state steps of the buy amount screen, picked by kind. Cases 9 and 10 are reducers:
 * given the current BuyCryptoState, they return a copy carrying the payload event's values. Case 8
 * forwards an event to the fragment. Case 11 works out the converted amount and its validation
 * from a market data result and writes them into the view model's state itself, so cases 8 and 11
 * return Unit. Any other kind throws.
 */
package app.ui.exchange.lambda

import app.buy.amount.BuyAmountEvent
import app.buy.ui.AmountDiff
import app.buy.ui.AmountFromInputEvent
import app.buy.ui.BuyAmountFragment
import app.buy.ui.BuyAmountViewModel
import app.buy.ui.DataEvent
import app.buy.ui.ExchangeMarketOrderDataResult
import app.currency2.CurrencyFormatter
import app.exchange.order.FromLabelState
import app.keyboard.StringResource
import app.support.parseDouble
import buyamount.BuyAmountState as BuyCryptoState
import com.jalronex.application.R

/**
 * The project cases of app.ui.exchange.StateActionHandler that the buy amount screen constructs (its
 * other cases are the messaging SDK's composer, SVG and Compose internals): [kind] picks the body,
 * [payload] is the captured receiver and the argument is the value handed in.
 */
class StateActionHandler(
    val kind: Int,
    val payload: Any?
) : Function1<Any?, Any?> {

    override fun invoke(param: Any?): Any? {
        when (kind) {
            8 -> {
                val fragment = payload as BuyAmountFragment
                val event = param as BuyAmountEvent
                fragment.sendEvent(event)
                return Unit
            }
            9 -> {
                // The typed text replaces amountFrom unchanged; nothing in this case converts or
                // validates it.
                val event = payload as AmountFromInputEvent
                val state = param as BuyCryptoState
                return state.copy(amountFrom = event.text)
            }
            10 -> {
                val event = payload as DataEvent
                val state = param as BuyCryptoState
                return state.copy(
                    currencyFrom = event.currencyFrom,
                    currencyTo = event.currencyTo,
                    elbeTraLabel = if (event.currencyTo.isElbeTra()) {
                        // The trade-only warning is set only when isElbeTra() holds for the target
                        // currency, and it is reset to null otherwise, so a change of pair drops a
                        // warning left from the previous one.
                        StringResource(R.string.exchange_error_trade_only, event.currencyTo.name)
                    } else {
                        null
                    },
                    flowType = event.flowType,
                    flowId = event.flowId,
                )
            }
            11 -> {
                val viewModel = payload as BuyAmountViewModel
                val resultWrapper = param as ExchangeMarketOrderDataResult
                val marketData = resultWrapper.data
                // The amount comes from the diff, not from the current state, and the state's
                // amountFrom is overwritten with it below.
                val diff = resultWrapper.amountDiff

                val amountFrom = diff.value

                val rate = marketData.exchangeRateData.rate
                val amountTo = marketData.currencyTo.minorUnit
                val fee = marketData.feePercent

                // The received amount is the input divided by the rate, less the fee percent,
                // formatted to the target currency's minor unit digits: an input of 100 at a rate
                // of 50 with a fee of 2 gives 0.98 × 2 = 1.96. A blank input gives an empty
                // amount.
                val calculatedTo = if (amountFrom.isNotBlank()) {
                    CurrencyFormatter.formatDecimal(
                        (1 - fee / 100) * (parseDouble(amountFrom) / rate),
                        amountTo,
                        false
                    )
                } else {
                    ""
                }

                val constraints = marketData.exchangeLimitData
                val balance = marketData.currencyFrom

                // An empty or zero amount gets no error. Otherwise the maximum is checked before
                // the minimum, so an amount over the maximum gets the balance message, and each
                // limit is shown with the source currency's symbol.
                val amountError = parseDouble(amountFrom).let { parsedAmount ->
                    if (amountFrom.isEmpty() || parsedAmount == 0.0) {
                        null
                    } else if (constraints.maxAmountFrom < parsedAmount) {
                        FromLabelState(
                            StringResource(
                                R.string.form_field_error_balance,
                                CurrencyFormatter.formatWithSymbol(constraints.maxAmountFrom, balance)
                            )
                        )
                    } else if (constraints.minAmountFrom > parsedAmount) {
                        FromLabelState(
                            StringResource(
                                R.string.exchange_error_not_enough_start,
                                CurrencyFormatter.formatWithSymbol(constraints.minAmountFrom, balance)
                            )
                        )
                    } else {
                        null
                    }
                }

                // The button needs no error and both amounts above zero, so a zero input keeps it
                // off even though it has no error.
                val isButtonActive = amountError == null &&
                    parseDouble(amountFrom) > 0.0 &&
                    parseDouble(calculatedTo) > 0.0

                viewModel.updateState { state ->
                    (state as BuyCryptoState).copy(
                        amountTo = calculatedTo,
                        amountFrom = amountFrom,
                        minAmountFrom = constraints.minAmountFrom,
                        validationError = amountError,
                        isContinueButtonEnabled = isButtonActive,
                    )
                }
                return Unit
            }
            else -> throw IllegalArgumentException("No state action of kind $kind")
        }
    }
}
