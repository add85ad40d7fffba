/*
 * Emits the market order's current to-amount as an AmountValue event, then resets currentQuery to
 * empty.
 */
package app.exchange.order

internal suspend fun SwapViewModel.emitSwapState() {
    val buySt = stateFlow.value as ExchangeMarketOrderState
    events.emit(AmountValue(buySt.amountTo, true))
    currentQuery = ""
}
