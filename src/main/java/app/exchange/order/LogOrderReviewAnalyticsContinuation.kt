/*
 * Sends the exchange_order_review event to firebaseOnlyTypes, tagged with both currencies. Unlike
 * the confirm and cancel events, its fields leave out the fee percentage.
 */
package app.exchange.order

import app.exchange7.ExchangeManager
import app.support.parseDouble
import com.jalronex.domain.enums.analytics.AnalyticType

internal fun SwapViewModel.logOrderReviewAnalytics() {
    // Throws IllegalStateException when buyOrderData is null, so call this only after order data
    // exists.
    val od = buyOrderData ?: error("No market order data")
    // The cast throws unless the state is a market order state.
    val buySt = stateFlow.value as ExchangeMarketOrderState
    val analyticsManager = (interactor as ExchangeManager).analyticsManager
    val eventCp = "exchange_order_review"
    analyticsManager.trackWithAssets(
        eventCp,
        mapOf(
            Pair("direction", currentDirection().name),
            Pair("amount_entered", parseDouble(buySt.amountFrom)),
            Pair("quote_amount", parseDouble(buySt.amountTo)),
        ),
        AnalyticType.firebaseOnlyTypes,
        od.currencyFrom, od.currencyTo,
    )
}
