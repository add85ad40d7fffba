/*
 * Fetches the BUY-direction fee summary for the event's currency pair through the owner's
 * interactor and emits the result into the given collector.
 */
package app.exchange.order

import com.jalronex.domain.enums.swap.Direction
import kotlinx.coroutines.flow.FlowCollector

class BuyQuoteEmitter(
    private val owner: SwapViewModel,
    private val request: CurrencyPairEvent,
) {
    suspend fun emitFee(collector: FlowCollector<FeeSummary>) {
        owner.interactor.fetchFeeSummary(
            request.currencyTo,
            request.currencyFrom,
            Direction.BUY
        ).also { collector.emit(it) }
    }
}
