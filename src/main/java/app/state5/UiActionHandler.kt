/*
 * Dispatches on caseId to one of many small callbacks held in one function object: payload is
 * captured at construction and t is the argument given at each call. Every branch casts payload
 * and t to the types it expects, so pairing a caseId with the wrong payload or argument throws
 * ClassCastException. Several branches act as reducers that return a copy of ChartState,
 * BuySellState, SendState, SettingsState or FiatWalletState with a few fields changed. The others
 * run a side effect and return its result or Unit. The secondary constructors fix caseId to 18 and
 * 19.
 */
package app.state5

import android.content.Intent

import app.currency.ExchangeAdapter
import exchange2.AmountReceiveChangedEvent
import exchange2.AmountSellChangedEvent
import exchange2.BuySellState
import app.exchange8.ChangePeriodEvent
import chart.ChartState
import app.exchange8.TabSelectedEvent
import com.jalronex.application.R
import com.jalronex.application.ui.main.exchange.ExchangeActivity
import com.jalronex.application.ui.main.send.SendActivity
import com.jalronex.domain.entities.data.fiat.transaction.FiatTransactionData
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.transfer.TransferOtpData
import com.jalronex.domain.enums.exchange.ExchangeType
import databinding.ProfileBinding
import deposit.DepositQrFragment
import deposit.ImageEvent
import app.keyboard.ErrorText
import exchangemode.ExchangeModes
import exchangesource.ExchangeSource
import app.settings.Amounts
import app.settings.SettingsBaseEvent
import app.settings2.SettingsState
import app.settings.TransactionViewModel
import app.fiat.FiatWalletState
import app.fiat.RefreshEvent
import formatting.formatFiatWithCode
import app.currency.ui.getIcon
import app.events10.OtpResendClickedEvent
import app.events10.SendState
import app.events10.TitleEvent
import sorting.Sortable
import transaction.flow.TransactionResultScreen
import transaction.flow.WalletEvent
import transferreview.TransferReviewEvent
import app.events.base.TransferReviewViewModel
import app.wallet.ui.WalletCardAdapter

import java.io.Serializable
import kotlin.math.abs
import kotlin.math.roundToInt

class UiActionHandler(val caseId: Int, val payload: Any?) : (Any?) -> Any? {
    constructor(viewModel: TransactionViewModel, data: FiatTransactionData) : this(18, data)
    constructor(pager: p0.F_2, other: g0.w0_2) : this(19, pager)

    /**
     * Any caseId outside 0 to 28, negative ones included, falls to the else branch.
     */
    override fun invoke(t: Any?): Any? = when (caseId) {
        0 -> (payload as ContentComponent).postEvent(ItemIndexEvent(t as Int))
        1 -> (payload as ProfileBinding).avatar.setInitials(t as String)
        2 -> (payload as ExchangeAdapter).submitList(t as List<Nothing>)
        3 -> (payload as n0.v).c(t as Int)
        4 -> {
            val scrollState = payload as n0.z_2
            // t is negated here and the branch returns the negation of consumed, so the caller
            // gets a value in its own sign; when the guarded block is skipped, the result is zero.
            var it = -(t as Float)
            var consumed = 0f
            // Negative values go on only when scrollState.d() is true, and positive ones only when
            // scrollState.b() is true; zero always goes on.
            if ((!(it < 0f) || scrollState.d()) && (!(it > 0f) || scrollState.b())) {
                // A leftover g above 0.5 in magnitude on entry triggers the j0.a_2.c call with a
                // message, but processing continues.
                if (!(abs(scrollState.g) <= 0.5f)) {
                    j0.a_2.c("entered drag with non-zero pending scroll")
                }
                scrollState.g += it
                if (abs(scrollState.g) > 0.5f) {
                    val pendingScroll = scrollState.g
                    // roundToInt rounds half up, so a pending -2.6 becomes -3 and 1.5 becomes 2.
                    val intOffset = pendingScroll.roundToInt()
                    val itemForOffset = (scrollState.e.value as n0.n_2).d(intOffset, !scrollState.b)
                    val cursor = scrollState.c
                    // The second layout must also scroll without remeasure, otherwise nothing is applied
                    val appliedItem = if (itemForOffset != null && cursor != null) {
                        // When c is null the first result is used alone; otherwise c is replaced
                        // only if its own lookup succeeds.
                        val itemForOffset2 = cursor.d(intOffset, true)
                        if (itemForOffset2 != null) {
                            scrollState.c = itemForOffset2
                            itemForOffset
                        } else {
                            null
                        }
                    } else {
                        itemForOffset
                    }
                    if (appliedItem != null) {
                        scrollState.f(appliedItem, scrollState.b, true)
                        scrollState.r.value = Unit
                        // h gets pendingScroll minus g as it stands after the call to f.
                        scrollState.h(pendingScroll - scrollState.g, appliedItem)
                    } else {
                        (scrollState.j as x1.L_2?)?.k()
                        scrollState.h(pendingScroll - scrollState.g, scrollState.g())
                    }
                }
                // A remainder still above 0.5 is subtracted from the returned amount and cleared.
                // Example: t = 3 gives it = -3; if g is left at -1, it becomes -2 and the call
                // returns 2.
                if (!(abs(scrollState.g) <= 0.5f)) {
                    it -= scrollState.g
                    scrollState.g = 0f
                }
                consumed = it
            }
            -consumed
        }
        5 -> {
            val sortable = payload as Sortable
            F1.w_2.b.a(t as F1.B_2, sortable.name)
            // The branch returns Unit whatever the call returns.
            Unit
        }
        6 -> (payload as DepositQrFragment).postEvent(t as ImageEvent)
        7 -> (payload as TransactionResultScreen).register(t as WalletEvent)
        8 -> (payload as WalletCardAdapter).listener.postEvent(t as TransactionEvent)
        9 -> (payload as WalletCardAdapter).listener.postEvent(t as TransactionEvent)
        10 -> A0.j_2(8, payload as o0.t_2)
        11 -> A0.j_2(10, payload as o0.D_2)
        // A null payload, or a null result from d, yields true.
        12 -> (payload as V0.f_2?)?.d(t) ?: true
        13 -> {
            val exchangeType = payload as ExchangeType
            // Typed as Serializable so putExtra stores the mode as a Serializable extra; every
            // type except BUY and SELL maps to ExchangeModes.EXCHANGE.
            val mode: Serializable = when (exchangeType) {
                ExchangeType.BUY -> ExchangeModes.BUY
                ExchangeType.SELL -> ExchangeModes.SELL
                ExchangeType.EXCHANGE,
                ExchangeType.SWAP,
                ExchangeType.BUY_CRYPTO,
                ExchangeType.SELL_CRYPTO,
                ExchangeType.BUY_CRYPTO_REVIEW -> ExchangeModes.EXCHANGE
            }
            (t as Intent).putExtra("mode", mode)
            Unit
        }
        14 -> {
            val exchangeActivity = payload as ExchangeActivity
            // Only BUY_CRYPTO mode yields 8310 and every other mode yields 8311; the result is set
            // before finish so that it goes back with the closing activity.
            exchangeActivity.setResult(
                if (exchangeActivity.mode == ExchangeType.BUY_CRYPTO) 8310 else 8311,
            )
            exchangeActivity.finish()
        }
        15 -> {
            // Cases 15 and 16 return a copy of the ChartState t with only the period or the tab id
            // changed.
            val changePeriod = payload as ChangePeriodEvent
            (t as ChartState).copy(period = changePeriod.period)
        }

        16 -> {
            val tabSelectedEvent = payload as TabSelectedEvent
            (t as ChartState).copy(tabId = tabSelectedEvent.tabId)
        }

        17 -> (payload as TransactionResultScreen).register(t as SettingsBaseEvent)
        18 -> {
            // A null fee falls back to 0.0, so fees are always formatted; both amounts carry the
            // currency code.
            val data = payload as FiatTransactionData
            (t as SettingsState).copy(
                fiatTransactionData = Amounts(
                    coinsCurrency = data.currency,
                    sentCurrencyIcon = data.currency.getIcon(),
                    sentAmount = formatFiatWithCode(data.currency, data.amount),
                    fees = formatFiatWithCode(data.currency, data.fee ?: 0.0),
                ),
            )
        }

        19 -> {
            // Example: t = 250 and o() = 100 give 2.5, which rounds to 3, so the target is j(k() +
            // 3). When o() is 0, the offset is 0 and no division happens.
            val pagerState = (payload as p0.F_2).b
            val fractionalOffset = t as Float
            val itemSize = pagerState.o()
            val offsetInPixels = (if (itemSize != 0) fractionalOffset / itemSize else 0f).roundToInt()
            val nextPage = pagerState.j(pagerState.k() + offsetInPixels)
            pagerState.s.j(nextPage)
            Unit
        }

        20 -> (t as BuySellState).copy(cryptoCurrencyList = payload as ExchangeSource)
        21 -> {
            // A blank sell amount clears toText and a non-blank one keeps it; both errors are
            // cleared and confirm is disabled.
            val amountChanged = payload as AmountSellChangedEvent
            (t as BuySellState).run {
                val amount = amountChanged.amount
                copy(
                    fromText = amount,
                    fromError = null,
                    toText = if (amount.isNotBlank()) toText else null,
                    toError = null,
                    isConfirmEnabled = false,
                )
            }
        }

        22 -> {
            // Mirror of case 21: a blank receive amount clears fromText.
            val amountChanged = payload as AmountReceiveChangedEvent
            (t as BuySellState).run {
                val amount = amountChanged.amount
                copy(
                    fromText = if (amount.isNotBlank()) fromText else null,
                    fromError = null,
                    toText = amount,
                    toError = null,
                    isConfirmEnabled = false,
                )
            }
        }

        23 -> (payload as SendActivity).run {
            requireBinding().toolbar.setTitleText("${t as String} / ${getString(R.string.send)}")
        }

        24 -> {
            val titleEvent = payload as TitleEvent
            (t as SendState).copy(titleText = titleEvent.cryptoName)
        }

        // Passes the resend time as epoch milliseconds and returns Unit.
        25 -> {
            (payload as OtpResendClickedEvent).onOtpResent(
                (t as TransferOtpData).otpResendAt.toEpochMillis(),
            )
            Unit
        }

        26 -> (payload as ExchangeAdapter).submitList(t as List<Nothing>)

        // Cases 27 and 28 copy the FiatWalletState t with one field taken from payload.
        27 -> (t as FiatWalletState).copy(errorText = payload as ErrorText)
        28 -> (t as FiatWalletState).copy(isLoading = (payload as RefreshEvent).isLoading)
        else -> {
            // rateData is set before dispatching, so it is already in place when
            // TransferReviewEvent is sent.
            val verificationViewModel = payload as TransferReviewViewModel
            verificationViewModel.rateData = t as RateData
            verificationViewModel.dispatchEvent(TransferReviewEvent)
        }
    }
}
