/*
 * Packs many unrelated callbacks into one Function1 type: the constructor's kind picks a branch in
 * invoke, and receiver supplies the object that branch captured, cast to the type it expects.
 * Reducer branches (0, 1, 9, 16, 17, 22) return a copy of the incoming state with some fields
 * replaced. Branch 13 also returns a new value, while the rest forward the argument to a screen's
 * event sink or update a view model and return Unit. Branches can chain: kind 8 builds a kind 9
 * instance and hands it to setState as the reducer. A kind whose argument or receiver has the
 * wrong type fails with a cast exception.
 */
package app.zenrirex

import androidx.core.os.bundleOf
import agreements.AgreementsFragment
import agreements.AgreementUtils
import agreements.TermsItem
import agreements.TermsViewModel
import app.quariria.EmailEvent
import app.auth.email.EnterEmailComponent
import app.auth.start.AuthStartOtpState
import app.auth.start.DataEvent
import app.buy.success.ChangeEvent
import app.comparators.IbanComparator
import app.auth5.ReducerLambda
import app.currency2.CurrencyFormatter
import app.currency2.DateFormats
import app.db.insert.DbOperation
import rememberme.config.EnvironmentType
import androidx.activity.result.ActivityResult
import app.event.TransactionDetailViewModel
import app.events7.CoreMarkerEvent2
import app.exchange.order.FromLabelState
import app.exchange4.CurrencyRepository
import app.exchange4.LogoutEvent
import app.feature.ha.ScreenViewModel
import app.fiat.transaction.TransactionDetailFragment
import app.fiat.transaction.UiEvent
import app.evnelor.EvneLorViewModel
import app.welrazo.EvneLorFragment
import app.welrazo.WalletEvent
import app.keyboard.StringResource
import app.navigation.NavigationHostHolder
import app.navigation.popup.NavPopUpBuilder
import app.config2.EnvironmentHolder as HttpClientFactory
import app.order.OrderEvent
import app.order.SellReviewFragment
import app.order.SellReviewState
import app.order.SellReviewViewModel
import app.reducers.ItemsReducer
import app.sell.state.AmountFromInputEvent
import app.exchange.order.CurrencyPairEvent
import app.sell.state.ExactAmount
import app.sell.state.MarketOrderResult
import app.sell.state.PercentAmount
import app.sell.state.SellCryptoFragment
import app.sell.state.SellCryptoState
import app.sell.state.SellCryptoStateReducer
import app.sell.state.SellCryptoViewModel
import app.sell.state.VpnEvent
import app.sellbankaccounts.BuyEvent
import app.sellbankaccounts.SellBankAccountsBottomSheet
import app.sellbankaccounts.SellBankAccountsBottomSheetItem
import app.sellbankaccounts.SellBankAccountsViewModel
import app.settings.AppSettingsRepository
import app.actions2.SpareChangeScreen
import app.ui.theme.ComposableContent
import app.support.StringUtils
import app.support2.HeadersKt
import app.ui.binding.TermsBottomSheet
import app.ui.transaction.CheckboxBottomSheet
import app.ui.transaction.CheckedChangedEvent
import com.jalronex.application.R
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.terms.Agreement
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData
import kotlinx.serialization.json.JsonElement

/** Runs one of several small callbacks, selected by [kind], against [receiver]. */
class ActionLambda(
    val kind: Int,
    val receiver: Any?,
) : Function1<Any?, Any?> {

    /**
     * Each branch casts o and receiver before doing anything else, so a mismatched argument fails
     * before the branch changes any state.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                o as ZenriRexState
                val day = (receiver as RecurringDayChosenEvent).day
                // Replaces only the recurring day inside the draft and keeps every other draft and
                // state field as it was.
                return o.copy(draft = o.draft.copy(recurringDay = day))
            }
            1 -> {
                o as ZenriRexState
                val currency = (receiver as CryptoToBuyChosenEvent).currency
                // Uses the same pattern as branch 0, but sets the chosen currency in the draft.
                return o.copy(draft = o.draft.copy(currency = currency))
            }
            2 -> {
                o as UiEvent
                (receiver as TransactionDetailFragment).sendEvent(o)
                return Unit
            }
            3 -> {
                o as JsonElement
                val c = receiver as er.y_2
                // Passes the last element of the receiver's a list, cast to String, to O together
                // with the JSON element; an empty a would make last() throw
                // NoSuchElementException.
                c.O(c.a.last() as String, o)
                return Unit
            }
            4 -> {
                o as u4.M_2
                val popUpTo = (receiver as NavigationHostHolder).navController.f().f
                o.d = popUpTo
                o.e = false
                // o.d is taken from the nav controller and o.e is first reset to false.
                // NavPopUpBuilder(14) then fills a fresh X_2, whose a and b are copied into o.e
                // and o.f, so o.e ends up with popUp.a.
                val builder = NavPopUpBuilder(14)
                val popUp = u4.X_2()
                builder.invoke(popUp)
                o.e = popUp.a
                o.f = popUp.b
                return Unit
            }
            5 -> {
                o as EmailEvent
                (receiver as EnterEmailComponent).onEvent(o)
                return Unit
            }
            6 -> {
                o as CoreMarkerEvent2
                (receiver as SpareChangeScreen).sendEvent(o)
                return Unit
            }
            7 -> {
                o as OrderEvent
                (receiver as SellReviewFragment).sendEvent(o)
                return Unit
            }
            8 -> {
                o as List<*>
                val c = receiver as SellReviewViewModel
                // Takes the first account whose uuid equals the view model's ibanUuid. An element
                // that is not FiatWithdrawIbanData throws during the search, and when nothing
                // matches the state is left unchanged.
                val iban = o.firstOrNull {
                    (it as FiatWithdrawIbanData).uuid == c.ibanUuid
                } as FiatWithdrawIbanData?
                if (iban != null) {
                    // The kind 9 instance captures the matched account and serves as the reducer
                    // that setState applies.
                    c.setState(ActionLambda(9, iban))
                }
                return Unit
            }
            9 -> {
                o as SellReviewState
                val iban = receiver as FiatWithdrawIbanData
                // Rebuilds only expectedAmountText, as the bank-account title string resource with
                // the formatted IBAN as its argument.
                return o.copy(
                    expectedAmountText = StringResource(
                        R.string.auth_connect_bank_account_item_title_label,
                        HeadersKt.formatIban(iban.iban),
                    )
                )
            }
            10 -> {
                o as Transaction
                val c = receiver as TransactionDetailViewModel
                // Stores the transaction on the view model first, then pushes it into state as a
                // ChangeEvent, and only then sends the effect.
                c.transaction = o
                c.setState(ChangeEvent(o))
                c.sendEffect(ActivityResult)
                return Unit
            }
            11 -> {
                o as r1.t_2
                (receiver as t0.a0_2).invoke()
                return Unit
            }
            12 -> {
                o as v1.y_2
                val c = receiver as app.dispatch8.M0_2
                val pipe = c.G
                // Stores the argument in pipe.t. Only while pipe.v is set does U0 run, and a
                // non-null result that V0 rejects against pipe.w sets pipe.u and triggers W0.
                // pipe.v is cleared afterwards in every case.
                pipe.t = o
                if (pipe.v) {
                    val measured = pipe.U0()
                    if (measured != null && !pipe.V0(measured, pipe.w)) {
                        pipe.u = true
                        pipe.W0()
                    }
                }
                pipe.v = false
                return Unit
            }
            13 -> {
                o as e1.b_2
                val c = receiver as app.dispatch8.U0_2
                // Returns a new e1.b_2 built by calling the receiver's c with its k, the
                // argument's a and its j.
                return e1.b_2(c.c(c.k, o.a, c.j))
            }
            14 -> {
                o as Unit
                (receiver as CurrencyRepository).sendEffect(LogoutEvent)
                return Unit
            }
            15 -> {
                o as VpnEvent
                (receiver as SellCryptoFragment).sendEvent(o)
                return Unit
            }
            16 -> {
                o as SellCryptoState
                val event = receiver as AmountFromInputEvent
                // Replaces only amountFrom with the amount carried by the event.
                return o.copy(amountFrom = event.amount)
            }
            17 -> {
                o as SellCryptoState
                val event = receiver as CurrencyPairEvent
                // Replaces both sides of the currency pair at once, from the same event.
                return o.copy(currencyFrom = event.currencyFrom, currencyTo = event.currencyTo)
            }
            18 -> {
                val c = receiver as SellCryptoViewModel
                val result = o as MarketOrderResult
                val order = result.order
                // Records the order on the view model first, so the currentOrder lookup further
                // down finds this same order.
                c.marketOrder = order
                val extreme = result.amount
                val enrichedData = order.exchangeLimitData
                order.feePercent
                val balanceFromAmount = order.balanceFrom.balance
                val minorUnit = order.balanceFrom.currency.minorUnit
                // ExactAmount uses its value as it is. PercentAmount fills in the smaller of the
                // source balance and maxAmountFrom. For example, balance 2.5 and max 10 give 2.5,
                // whose fraction 0.5 sends it through BigDecimal to "2.5", while a whole 3.0 is
                // formatted with the source currency's minor unit.
                val inputAmount = when (extreme) {
                    is ExactAmount -> extreme.value
                    is PercentAmount -> {
                        val maxAmountFrom = enrichedData.maxAmountFrom
                        val minValue = Math.min(balanceFromAmount, maxAmountFrom)
                        val remainder = minValue % 1.0
                        if (remainder == 0.0) {
                            CurrencyFormatter.formatAmount(minValue, minorUnit, false)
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
                // The output is the parsed amount times the rate, scaled by 1 - feePercent / 100
                // and formatted with the target currency's minor unit. For example, amount 2 at
                // rate 100 gives 200 before that factor is applied. Blank input yields empty
                // output text.
                val feeFactor = 1 - feePercent / 100
                val outputText = if (inputAmount.isBlank()) {
                    ""
                } else {
                    val amountValue = StringUtils.parseAmount(inputAmount)
                    val productValue = feeFactor * (amountValue * rateValue)
                    CurrencyFormatter.formatAmount(productValue, minorUnitTo, false)
                }
                val ef = order.exchangeLimitData
                val cf = order.currencyFrom
                val currentOrder = c.marketOrder ?: order
                // Uses balanceFrom when its currency matches the order's source currency, and
                // balanceTo otherwise.
                val availableBalance = if (currentOrder.balanceFrom.currency == order.currencyFrom) {
                    currentOrder.balanceFrom.balance
                } else {
                    currentOrder.balanceTo.balance
                }
                order.feePercent
                val dValue = StringUtils.parseAmount(inputAmount)
                // The checks run in a fixed order, so an amount above the available balance
                // reports sell_crypto_no_amount even if it also exceeds maxAmountFrom. Empty input
                // or input that parses to zero produces no label.
                val label = if (inputAmount.length != 0) {
                    if (dValue != 0.0) {
                        if (availableBalance < dValue) {
                            FromLabelState(StringResource(R.string.sell_crypto_no_amount, *arrayOfNulls<Any>(0)))
                        } else if (ef.maxAmountFrom < dValue) {
                            val maxAmountStr = CurrencyFormatter.formatCurrencyAmount(cf, ef.maxAmountFrom, true)
                            val upperCurrency = cf.code.value.uppercase()
                            FromLabelState(
                                StringResource(
                                    R.string.validation_buy_amount_more,
                                    *arrayOf(maxAmountStr, upperCurrency),
                                )
                            )
                        } else if (ef.minAmountFrom > dValue) {
                            val minAmountFrom = ef.minAmountFrom
                            val minAmountStr = CurrencyFormatter.formatAmountWithCurrency(minAmountFrom, cf)
                            FromLabelState(
                                StringResource(
                                    R.string.validation_buy_amount_less,
                                    *arrayOf(minAmountStr),
                                )
                            )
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
                val amountGreaterThanZero = StringUtils.parseAmount(inputAmount) > 0.0
                val textGreaterThanZero = StringUtils.parseAmount(outputText) > 0.0
                // Continue is enabled only when there is no validation label and both the input
                // and the computed output parse to more than zero.
                val isContinue = !hasError && amountGreaterThanZero && textGreaterThanZero
                val newState = SellCryptoStateReducer(
                    c,
                    order,
                    result,
                    outputText,
                    inputAmount,
                    label,
                    isContinue,
                )
                // The built reducer receives the view model, the order, the result, both texts,
                // the label and the continue flag.
                c.setState(newState)
                return Unit
            }
            19 -> {
                o as Boolean
                val c = receiver as CheckboxBottomSheet
                // Wraps the checkbox state in CheckedChangedEvent and passes it to the bottom
                // sheet's event dispatch.
                c.dispatchEvent(CheckedChangedEvent(o))
                return Unit
            }
            20 -> {
                o as Qn.d_2
                val factory = receiver as HttpClientFactory
                // ReducerLambda(5) under Yn.i_2.d is always registered, while ReducerLambda(6)
                // under Zn.A_2.c is added only for the SANDBOX environment. o.f is set to true in
                // both cases.
                o.a(Yn.i_2.d, ReducerLambda(5))
                if (factory.environment == EnvironmentType.SANDBOX) {
                    o.a(Zn.A_2.c, ReducerLambda(6))
                }
                o.f = true
                return Unit
            }
            21 -> {
                o as String
                val c = receiver as ScreenViewModel
                // Builds a DbOperation from the string and 29 and passes it to screenState.update.
                val dbOperation = DbOperation(o, 29)
                c.screenState.update(dbOperation)
                return Unit
            }
            22 -> {
                o as AuthStartOtpState
                val email = (receiver as DataEvent).email
                // Copies only the email from the DataEvent into the OTP state.
                return o.copy(email = email)
            }
            23 -> {
                o as Currency.Fiat
                receiver as EvneLorViewModel
                return Unit
            }
            24 -> {
                o as BuyEvent
                (receiver as SellBankAccountsBottomSheet).dispatchEvent(o)
                return Unit
            }
            25 -> {
                o as F1.B_2
                receiver as SellBankAccountsBottomSheetItem
                // Calls F1.y_2.e with the argument and false.
                F1.y_2.e(o, false)
                return Unit
            }
            26 -> {
                val c = receiver as SellBankAccountsViewModel
                @Suppress("UNCHECKED_CAST")
                val list = o as List<FiatWithdrawIbanData>
                // Dates are formatted with the application language locale read from the settings
                // preferences.
                val language = (c.settingsRepository as AppSettingsRepository).preferences.applicationLanguageLocale
                // Sorts the accounts with IbanComparator before mapping them. Each item gets the
                // bank-account title with the formatted IBAN, its uuid, a date text with a leading
                // space, and an arrow that is shown only when there is more than one account. A
                // single account shows no arrow, and an empty list produces no items.
                val items = list.sortedWith(IbanComparator).map {
                    val uuid = it.uuid
                    val label = StringResource(
                        R.string.auth_connect_bank_account_item_title_label,
                        HeadersKt.formatIban(it.iban),
                    )
                    val dateText = " " + DateFormats.formatDate(it.lastUsingAt, language)
                    val isArrowVisible = list.size > 1
                    SellBankAccountsBottomSheetItem(label, uuid, dateText, isArrowVisible)
                }
                // The finished item list is applied to the state through ItemsReducer(5, items).
                c.setState(ItemsReducer(5, items))
                return Unit
            }
            27 -> {
                o as TermsItem
                val fragment = receiver as AgreementsFragment
                val agreement = o.agreement
                val sheet = TermsBottomSheet()
                // The agreement goes into the sheet's arguments under the key agreement.data, and
                // the sheet is shown through the fragment's child fragment manager.
                sheet.arguments = bundleOf("agreement.data" to agreement)
                val fm = fragment.childFragmentManager
                ComposableContent.show(sheet, fm)
                return Unit
            }
            28 -> {
                o as List<*>
                val c = receiver as TermsViewModel
                val agreements = o
                // Each element is cast to Agreement and becomes an unchecked TermsItem, with its
                // title resource and with policyHeader as the full text. The new list replaces the
                // previous items before publishState runs.
                val items = agreements.map {
                    it as Agreement
                    TermsItem(
                        agreement = it,
                        title = AgreementUtils.titleRes(it),
                        fullText = it.policyHeader,
                        isChecked = false,
                    )
                }
                c.items = items
                c.publishState()
                return Unit
            }
            else -> {
                // Every kind outside 0 to 28 lands here and is handled as a WalletEvent for
                // EvneLorFragment.
                o as WalletEvent
                (receiver as EvneLorFragment).sendEvent(o)
                return Unit
            }
        }
    }
}
