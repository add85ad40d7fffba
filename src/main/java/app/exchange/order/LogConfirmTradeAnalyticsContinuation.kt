/*
 * Sends the exchange_confirm_trade event with the same fields as the cancel event: direction,
 * parsed amounts and fee percentage. Unlike cancel, it goes only to firebaseOnlyTypes.
 */
package app.exchange.order

import app.exchange7.ExchangeManager
import app.support.parseDouble
import com.jalronex.domain.enums.analytics.AnalyticType

internal fun SwapViewModel.logConfirmTradeAnalytics() {
    // Throws IllegalStateException when no order data exists, so call this only after buyOrderData
    // is set.
    val od = buyOrderData ?: error("No market order data")
    // This cast throws if the state is not ExchangeMarketOrderState.
    val buySt = stateFlow.value as ExchangeMarketOrderState
    val analyticsManager = (interactor as ExchangeManager).analyticsManager
    val eventCp = "exchange_confirm_trade"
    analyticsManager.trackWithAssets(
        eventCp,
        mapOf(
            Pair("direction", currentDirection().name),
            Pair("amount_entered", parseDouble(buySt.amountFrom)),
            Pair("quote_amount", parseDouble(buySt.amountTo)),
            Pair("applied_fee_percentage", od.feePercent),
        ),
        AnalyticType.firebaseOnlyTypes,
        od.currencyFrom, od.currencyTo,
    )
}
