/*
 * Keeps untyped slots whose meaning depends on kind. The typed constructor fixes kind 0, and the
 * general constructor serves the placement, exchange and address branches. In kind 0 the input is
 * an error stack string. Its context markers decide the logged result, the message and the error
 * code, and then the host's onError and the controller's completion action run. Kind 2 reads the
 * current ExchangeUiState and returns a recomputed copy instead of changing the one it was given.
 * Kind 1 and the default branch pass their casts on to other helpers.
 */
package app.payment.redirect

import androidx.compose.ui.layout.Placeable
import app.address.config.AddressConfig
import app.address.events.AddressEvents
import app.address.style.AddressStyle
import app.checkout.error.PaymentMethodInfo
import app.checkout.error.ProductEvent
import app.checkout.error.ProductEventProperties
import app.checkout.error.LogDetailsImpl
import app.checkout.results.ComponentCallback
import app.support2.orZero
import app.exchange.AmountChanged
import app.exchange.ExchangeInputEvent
import app.exchange.ExchangeRate
import app.exchange.ExchangeUiState
import app.exchange.ExchangeViewModel
import app.exchange.order.RateStatus
import app.exchange.calculateReceiveAmount
import app.format.formatNumber
import app.shared.parseAmount
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeQuotesData
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.State

/**
 * One callback object shared by several flows; [kind] selects the branch that runs:
 * 0 reports a failed or abandoned redirect, 1 places measured children, 2 rebuilds the
 * exchange screen state, any other value delegates to the address navigation entry.
 */
internal class RedirectStateLambda : Function1<Any?, Any?> {
    /**
     * Set once by a constructor. invoke casts the six slots and its input differently for each
     * value.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fifth: Any?
    val sixth: Any?
    val fourth: Any?

    constructor(
        controller: PaymentRedirectController,
        component: PaymentMethodComponent,
        paymentId: String,
        paymentMethodInfo: PaymentMethodInfo,
        callbacks: ComponentCallback,
        actionType: String,
    ) {
        // actionType is stored in fourth and paymentMethodInfo in fifth, matching the casts in
        // kind 0.
        kind = 0
        first = controller
        second = component
        third = paymentId
        fifth = paymentMethodInfo
        sixth = callbacks
        fourth = actionType
    }

    /**
     * Callers must store values in the slots the chosen kind casts, or invoke throws
     * ClassCastException.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    override fun invoke(input: Any?): Any? =
        when (kind) {
            0 -> {
                val controller = first as PaymentRedirectController
                val component = second as PaymentMethodComponent
                val paymentId = third as String
                val paymentMethodInfo = fifth as PaymentMethodInfo
                val callbacks = sixth as ComponentCallback
                val actionType = fourth as String
                val d = input as String
                // Only host_activity_unavailable sets this flag. It selects the noActivityContext
                // message and the "failed" event result; every other stack is logged as
                // "abandoned".
                val cancelled = d.contains("context=host_activity_unavailable")
                // Both host_activity_finished and user_cancelled lead to the cancelled text.
                val dismissed = d.contains("context=host_activity_finished")
                val eventLogger = controller.logger
                val properties =
                    ProductEventProperties(
                        componentName = component.name.value,
                        paymentMethodName = component.name.value,
                        paymentMethodType = actionType,
                        paymentId = paymentId,
                        result = if (cancelled) "failed" else "abandoned",
                    )
                (eventLogger as LogDetailsImpl).logEvent(ProductEvent.PaymentActionCompleted, properties)
                // The action type must equal "3ds" exactly to get the 3DS texts and
                // CARD_AUTHENTICATION_FAILED. Anything else gets the redirect texts and
                // REDIRECT_FAILED.
                val chosen = if (actionType == "3ds") PaymentRedirectController.THREE_DS_MESSAGES else PaymentRedirectController.REDIRECT_MESSAGES
                // The checks run in order. A stack containing both host_activity_unavailable and
                // launch_failed gets noActivityContext, and a stack naming no known context gets
                // dismissed.
                val message = when {
                    cancelled -> chosen.noActivityContext
                    dismissed || d.contains("context=user_cancelled") -> chosen.cancelled
                    d.contains("context=launch_failed") -> chosen.launchFailed
                    else -> chosen.dismissed
                }
                val paymentError =
                    CheckoutError.PaymentMethod(
                        message,
                        if (actionType == "3ds") CheckoutErrorCode.CARD_AUTHENTICATION_FAILED else CheckoutErrorCode.REDIRECT_FAILED,
                        com.garvatro.components.interfaces.error.CheckoutErrorHelpers.e(paymentMethodInfo, paymentId),
                    )
                // The full stack string is logged with the error before the host callback runs.
                eventLogger.logCheckoutError(paymentError, d)
                callbacks.onError?.invoke(component, paymentError)
                // Completion is always signalled with RedirectAbandoned here, whatever the
                // context, and only after onError.
                controller.onRedirectCompleted.invoke(RedirectAbandoned)
                Unit
            }
            // Placement: input is the placement scope. The i-th placeable is paired with the i-th
            // measurable, so measurables needs at least as many entries as placeables, and a null
            // placeable makes the cast throw.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val placeables = first as Array<Placeable?>
                val measurables = second as List<*>
                val measureScope = third as v1.T_2
                val widthRef = fourth as Ref.b_2
                val heightRef = fifth as Ref.b_2
                val measurePolicy = sixth as k0.q_2
                val placementScope = input as v1.d0_2
                var index = 0
                for (placeable in placeables) {
                    k0.o_2.b(
                        placementScope,
                        placeable as Placeable,
                        measurables[index] as v1.P_2,
                        measureScope.layoutDirection,
                        widthRef.a,
                        heightRef.a,
                        measurePolicy.a,
                    )
                    index++
                }
                Unit
            }
            // Exchange state: input is the current UI state and the result is a copy. Any value
            // the view model cannot supply falls back to what the state already holds.
            2 -> {
                val viewModel = first as ExchangeViewModel
                val inputEvent = second as ExchangeInputEvent
                val amount = third as String
                val quotes = fourth as ExchangeQuotesData
                val currencyFrom = fifth as Currency
                val currencyTo = sixth as Currency
                val state = input as ExchangeUiState
                var balanceText: String? = null
                // Null when there is no market order data or no exchange rate, which drives the
                // fallbacks below.
                val rateValue: Double? = viewModel.marketOrderData?.exchangeRateData?.rate
                val currentRate = state.rate
                val rate: ExchangeRate? =
                    if (currentRate != null) {
                        // The display text is the fresh rate formatted with 6 decimals when
                        // present; otherwise it is the state's existing text.
                        val rateText =
                            (if (rateValue != null) formatNumber(rateValue, 6, false) else null) ?: currentRate.value
                        // Compares the state's rate text with the fresh text as strings: greater
                        // gives UP, smaller gives DOWN, equal gives NEUTRAL. Without a fresh rate
                        // the comparison is against "", which is never smaller. That gives NEUTRAL
                        // for an empty current value and otherwise keeps currentRate.status.
                        val status =
                            if (rateValue != null && currentRate.value.compareTo(
                                    (if (rateValue != null) formatNumber(rateValue, 6, false) else null) ?: "",
                                ) > 0
                            ) {
                                RateStatus.UP
                            } else if (currentRate.value.compareTo(
                                    (if (rateValue != null) formatNumber(rateValue, 6, false) else null) ?: "",
                                ) < 0
                            ) {
                                RateStatus.DOWN
                            } else if (currentRate.value.compareTo(
                                    (if (rateValue != null) formatNumber(rateValue, 6, false) else null) ?: "",
                                ) == 0
                            ) {
                                RateStatus.NEUTRAL
                            } else {
                                currentRate.status
                            }
                        ExchangeRate(rateText, status)
                    } else {
                        null
                    }
                val orderData = viewModel.marketOrderData
                val receiveAmount: String? =
                    if (orderData != null) {
                        // Falls back to the state's rate text parsed with parseAmount, then to
                        // zero through orZero when the state has no rate. For example, with no
                        // market rate and a state rate of "1.25", the parsed value of "1.25" is
                        // used.
                        val rateForAmount: Double =
                            rateValue ?: orZero(state.rate?.value?.let { parseAmount(it) })
                        val minorUnit = currencyTo.minorUnit
                        // In reverse direction the fee comes from the short order data when it is
                        // present, otherwise from the main order data.
                        val feePercent =
                            if (viewModel.isReverseDirection) {
                                val shortData = viewModel.marketOrderDataShort
                                if (shortData != null) shortData.feePercent else orderData.feePercent
                            } else {
                                orderData.feePercent
                            }
                        calculateReceiveAmount(amount, rateForAmount, feePercent, minorUnit, viewModel.isReverseDirection)
                    } else {
                        null
                    }
                val orderDataForLimit = viewModel.marketOrderData
                // No limit check runs unless both the main and the short order data exist. Limits
                // come from the main data in reverse direction and from the short data otherwise.
                // The balance passed is balanceFrom when its currency equals currencyFrom,
                // otherwise balanceTo.
                val limitMessage =
                    if (orderDataForLimit != null) {
                        val shortData = viewModel.marketOrderDataShort
                        if (shortData == null) {
                            null
                        } else {
                            viewModel.checkExchangeLimits(
                                if (viewModel.isReverseDirection) orderDataForLimit.exchangeLimitData else shortData.exchangeLimitData,
                                amount,
                                currencyFrom,
                                if (orderDataForLimit.balanceFrom.currency == currencyFrom) {
                                    orderDataForLimit.balanceFrom.balance
                                } else {
                                    orderDataForLimit.balanceTo.balance
                                },
                                false,
                            )
                        }
                    } else {
                        null
                    }
                // Only an AmountChanged event marked as user input replaces the amount; every
                // other event keeps the state's amount.
                val newAmount =
                    if (inputEvent !is AmountChanged || !inputEvent.isUserInput) state.amount else amount
                // Exchange is enabled only when there is no limit message, both parsed amounts are
                // above zero and at least one quote exists. The receive side falls back to the
                // state's value when none was computed.
                val exchangeEnabled =
                    limitMessage == null &&
                        parseAmount(newAmount) > 0.0 &&
                        parseAmount(receiveAmount ?: state.receiveAmount) > 0.0 &&
                        quotes.quoteList.isNotEmpty()
                // Reverse direction shows the destination wallet, otherwise the source wallet.
                // Each balance is formatted with its own currency's minor unit and followed by
                // that currency's system code.
                if (viewModel.isReverseDirection) {
                    val wallet = viewModel.marketOrderData?.balanceTo
                    if (wallet != null) {
                        balanceText =
                            "${formatNumber(wallet.balance, wallet.currency.minorUnit, false)} ${wallet.currency.systemCode}"
                    }
                } else {
                    val wallet = viewModel.marketOrderData?.balanceFrom
                    if (wallet != null) {
                        balanceText =
                            "${formatNumber(wallet.balance, wallet.currency.minorUnit, false)} ${wallet.currency.systemCode}"
                    }
                }
                // Without order data the previous balance text is kept.
                val balance = balanceText ?: state.balance
                // A pending amount reset forces "0.00" over any computed or stored receive amount.
                val finalReceiveAmount =
                    if (viewModel.isAmountReset.value) "0.00" else receiveAmount ?: state.receiveAmount
                // isLoading is always false in the returned copy, and currencyFrom and currencyTo
                // are replaced by the stored currencies.
                state.copy(
                    balance = balance,
                    rate = rate,
                    currencyFrom = currencyFrom,
                    currencyTo = currencyTo,
                    receiveAmount = finalReceiveAmount,
                    amount = newAmount,
                    limitMessage = limitMessage,
                    isExchangeEnabled = exchangeEnabled,
                    isLoading = false,
                )
            }
            else ->
                com.garvatro.address.ui.navigation.a_2.a(
                    first as u4.I_2,
                    second as AddressConfig,
                    third as State<Any?>,
                    fourth as State<Any?>,
                    fifth as AddressEvents,
                    sixth as AddressStyle,
                    input as u4.F_2,
                )
        }
}
