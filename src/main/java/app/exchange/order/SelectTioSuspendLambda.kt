/*
 * Applies a typed amount by writing it into the state as amountFrom and clearing amountValue. It
 * then reports the edit to analytics, saves it as the current query and emits it as a non-swap
 * AmountValue.
 */
package app.exchange.order

import app.events6.BackspaceEvent
import app.events6.TextChangedEvent
import kotlinx.coroutines.CoroutineScope

class SelectTioSuspendLambda(
    val viewModel: SwapViewModel,
    val tio: AmountChangeValueEvent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val swapAnalytics = viewModel.swapAnalytics
        viewModel.updateState { (it as ExchangeMarketOrderState).copy(amountFrom = tio.amount, amountValue = null) }
        // Reports the edit either as a backspace or as a text change
        if (viewModel.currentQuery.length > 0) {
            // It counts as a backspace only when the new amount equals the old query minus its
            // last character, as with "12.5" to "12.".
            val shortenedQuery = viewModel.currentQuery.dropLast(1)
            if (shortenedQuery == tio.amount) {
                swapAnalytics.onEvent(BackspaceEvent(tio.amount))
            } else {
                swapAnalytics.onEvent(TextChangedEvent(tio.amount))
            }
        } else {
            swapAnalytics.onEvent(TextChangedEvent(tio.amount))
        }
        // This runs after the comparison, because the check needs the previous query.
        viewModel.currentQuery = tio.amount
        viewModel.events.emit(AmountValue(tio.amount, false))
    }
}
