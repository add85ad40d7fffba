/*
 * Sends the exchange_cancel_trade analytics event with the direction, both amounts parsed to
 * doubles and the fee percentage. The event goes to the firebaseAppsFlyerTypes targets and is
 * tagged with the order's from and to currencies.
 */
package app.exchange.order

import app.exchange7.ExchangeManager
import app.support.parseDouble
import com.jalronex.domain.enums.analytics.AnalyticType

internal fun SwapViewModel.logCancelTradeAnalytics() {
    // Throws IllegalStateException when buyOrderData is unset, so call this only after order data
    // is loaded.
    val od = buyOrderData ?: error("No market order data")
    // The cast fails with ClassCastException if the state is not a market order state.
    val buySt = stateFlow.value as ExchangeMarketOrderState
    val analyticsManager = (interactor as ExchangeManager).analyticsManager
    val eventCp = "exchange_cancel_trade"
    analyticsManager.trackWithAssets(
        eventCp,
        mapOf(
            Pair("direction", currentDirection().name),
            Pair("amount_entered", parseDouble(buySt.amountFrom)),
            Pair("quote_amount", parseDouble(buySt.amountTo)),
            Pair("applied_fee_percentage", od.feePercent),
        ),
        AnalyticType.firebaseAppsFlyerTypes,
        od.currencyFrom, od.currencyTo,
    )
}
