/*
 * Picks one callback body by kind number, casts the argument and the receiver to that kind's
 * types, and either returns a changed copy of a state or acts and returns Unit. Kinds 0, 1 and 9
 * return new states. Kinds 6, 19 and the else branch forward events to a screen. Kind 8 looks up
 * an IBAN and then applies kind 9 through updateState. Kind 18 works out the whole sell-amount
 * state. Any kind not listed falls to the else branch, which treats the argument as a wallet
 * event.
 */
package app.zenrirex.lambda

import app.actions2.SpareChangeScreen
import app.events7.CoreMarkerEvent2
import app.evnelor.EvneLorViewModel
import app.welrazo.EvneLorFragment
import app.welrazo.WalletEvent
import app.ui.transaction.CheckedChangedEvent
import app.ui.transaction.TransactionDetailFragment
import app.zenrirex.CryptoToBuyChosenEvent
import app.zenrirex.RecurringDayChosenEvent
import app.zenrirex.ZenriRexState
import com.jalronex.domain.entities.data.currency.Currency
import app.currency2.CurrencyFormatter
import app.exchange.order.FromLabelState
import app.iban.formatIban
import app.order.SellReviewState
import app.order.SellReviewViewModel
import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData
import app.keyboard.StringResource
import app.sell.state.ExactAmount
import app.sell.state.MarketOrderResult
import app.sell.state.PercentAmount
import app.sell.state.SellCryptoStateReducer
import app.sell.state.SellCryptoViewModel
import app.support.parseAmount
import com.jalronex.application.R

/**
 * The project cases of app.zenrirex.ActionLambda that the screens construct (its other cases are JSON-tree
 * encoder, navigation-options and Compose internals): [kind] picks the body, [receiver] is what it acts on
 * and the argument is the value handed in.
 */
class ActionLambda(
    val kind: Int,
    val receiver: Any,
) : (Any?) -> Any? {

    /**
     * Every branch casts o with as before using it, so an argument of the wrong type for its kind
     * throws ClassCastException instead of being skipped.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                o as ZenriRexState
                val day = (receiver as RecurringDayChosenEvent).day
                // Only the draft's recurring day changes, and a null day is stored as null; the
                // other fields of the state and the draft are copied unchanged.
                return o.copy(draft = o.draft.copy(recurringDay = day))
            }
            1 -> {
                o as ZenriRexState
                val currency = (receiver as CryptoToBuyChosenEvent).currency
                // Only the draft's currency is replaced; the chosen step and the other draft
                // fields stay as they were.
                return o.copy(draft = o.draft.copy(currency = currency))
            }
            6 -> {
                o as CoreMarkerEvent2
                (receiver as SpareChangeScreen).sendEvent(o)
                return Unit
            }
            8 -> {
                o as List<*>
                val c = receiver as SellReviewViewModel
                // The first account whose uuid equals the view model's ibanUuid is used. With no
                // match the review state is left untouched.
                val iban = o.firstOrNull {
                    (it as FiatWithdrawIbanData).uuid == c.ibanUuid
                } as FiatWithdrawIbanData?
                if (iban != null) {
                    // A kind-9 lambda holding the found IBAN is passed to updateState, which runs
                    // it on the review state as a copy-returning transform.
                    c.updateState(ActionLambda(9, iban))
                }
                return Unit
            }
            9 -> {
                o as SellReviewState
                // Only withdrawalAccount changes: it becomes a text resource that the UI resolves
                // later, holding the formatted IBAN.
                val iban = receiver as FiatWithdrawIbanData
                // The review's withdrawal account row (a text to resolve, as the state holds it).
                return o.copy(
                    withdrawalAccount = StringResource(
                        R.string.auth_connect_bank_account_item_title_label,
                        formatIban(iban.iban),
                    )
                )
            }
            19 -> {
                // The on-hold sheet's "don't show again" checkbox.
                o as Boolean
                val c = receiver as TransactionDetailFragment
                // The checkbox's new value is sent to the fragment as a CheckedChangedEvent;
                // nothing is returned.
                c.dispatchEvent(CheckedChangedEvent(o))
                return Unit
            }
            18 -> {
                // The sell amount's market order: the amount typed (or the balance, for a percent
                // choice), what it sells for after the fee, its error and Continue's switch.
                val c = receiver as SellCryptoViewModel
                val result = o as MarketOrderResult
                val order = result.order
                // The order is stored first because availableBalance below reads it back through
                // c.marketOrder.
                c.marketOrder = order
                val extreme = result.amount
                val enrichedData = order.exchangeLimitData
                val balanceFromAmount = order.balanceFrom.balance
                val minorUnit = order.balanceFrom.currency.minorUnit
                // For a percent choice the shown amount is the smaller of the balance and
                // maxAmountFrom. For example, balance 2.5 and max 10 give 2.5, which BigDecimal
                // prints in plain digits with no exponent. A whole number such as 3.0 is instead
                // formatted to the currency's minor unit.
                val inputAmount = when (extreme) {
                    is ExactAmount -> extreme.value
                    is PercentAmount -> {
                        val maxAmountFrom = enrichedData.maxAmountFrom
                        val minValue = Math.min(balanceFromAmount, maxAmountFrom)
                        val remainder = minValue % 1.0
                        if (remainder == 0.0) {
                            CurrencyFormatter.formatDecimal(minValue, minorUnit, false)
                        } else {
                            val bd = java.math.BigDecimal.valueOf(minValue)
                            bd.toPlainString()
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                val rateValue = order.exchangeRateData.rate
                val minorUnitTo = order.currencyTo.minorUnit
                val feePercent = order.feePercent
                // The fee is taken off as a factor: a feePercent of 1.5 gives 0.985.
                val feeFactor = 1 - feePercent / 100
                val outputText = if (inputAmount.isBlank()) {
                    ""
                } else {
                    val amountValue = parseAmount(inputAmount)
                    // Example: an input of 2 at rate 100 with a 1.5% fee gives 0.985 × 200 = 197,
                    // formatted to the target currency's minor unit.
                    val productValue = feeFactor * (amountValue * rateValue)
                    CurrencyFormatter.formatDecimal(productValue, minorUnitTo, false)
                }
                val ef = order.exchangeLimitData
                val cf = order.currencyFrom
                val currentOrder = c.marketOrder
                // The balance checked is the side of the order that holds currencyFrom.
                val availableBalance = if (currentOrder.balanceFrom.currency == order.currencyFrom) {
                    currentOrder.balanceFrom.balance
                } else {
                    currentOrder.balanceTo.balance
                }
                val dValue = parseAmount(inputAmount)
                // Blank or zero input shows no label. Otherwise the checks run in order (balance,
                // then max, then min) and the first one that fails sets the label. Example:
                // balance 1, max 5, input 3 gives the no-amount label.
                val label = if (inputAmount.length != 0) {
                    if (dValue != 0.0) {
                        if (availableBalance < dValue) {
                            FromLabelState(StringResource(R.string.sell_crypto_no_amount))
                        } else if (ef.maxAmountFrom < dValue) {
                            val maxAmountStr = CurrencyFormatter.formatDecimal(ef.maxAmountFrom, cf.minorUnit, true)
                            val upperCurrency = cf.code.value.uppercase()
                            FromLabelState(StringResource(R.string.validation_buy_amount_more, maxAmountStr, upperCurrency))
                        } else if (ef.minAmountFrom > dValue) {
                            val minAmountStr = CurrencyFormatter.formatWithCode(ef.minAmountFrom, cf)
                            FromLabelState(StringResource(R.string.validation_buy_amount_less, minAmountStr))
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                val hasError = label != null
                val amountGreaterThanZero = parseAmount(inputAmount) > 0.0
                val textGreaterThanZero = parseAmount(outputText) > 0.0
                // Continue is enabled only when there is no error label and both the input and the
                // converted output parse to more than zero.
                val isContinue = !hasError && amountGreaterThanZero && textGreaterThanZero
                // The reducer receives the view model, the order, the result and every derived
                // value; updateState then publishes the state it builds.
                val newState = SellCryptoStateReducer(c, order, result, outputText, inputAmount, label, isContinue)
                c.updateState(newState)
                return Unit
            }
            23 -> {
                o as Currency.Fiat
                receiver as EvneLorViewModel
                return Unit
            }
            else -> {
                // Every kind not matched above lands here and is sent to the fragment as a wallet
                // event.
                o as WalletEvent
                (receiver as EvneLorFragment).sendEvent(o)
                return Unit
            }
        }
    }
}
