/*
 * Handles each quote error event. It measures the gap since the previous event and, while the
 * amount text has 1 to 12 characters, either restarts a debounce job for the same error type
 * repeated within 2 seconds or reports the previous error and switches tracking to the new one.
 * All state lives in the view model.
 */
package app.analytics2

import app.events6.ErrorEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RateRefreshCollector(
    private val viewModel: SwapViewModel,
    private val scope: CoroutineScope
) : suspend (ErrorEvent) -> Unit {
    override suspend fun invoke(p: ErrorEvent) {
        val currentQuote = p.error
        // The first event seeds lastQuote so the class comparison below has something to match.
        if (viewModel.lastQuote == null) {
            viewModel.lastQuote = currentQuote
        }
        // Zero means no earlier event; seeding here makes dt about 0 for the first event, so it
        // takes the debounce branch.
        if (viewModel.lastTimestamp == (0).toLong()) {
            viewModel.lastTimestamp = System.currentTimeMillis()
        }
        val dt = System.currentTimeMillis() - viewModel.lastTimestamp
        viewModel.lastTimestamp = System.currentTimeMillis()
        val inputLen = viewModel.amountText.length
        if (1 <= inputLen && inputLen < 13) {
            // Counted for every in-range event, whichever branch follows.
            viewModel.requestCount.incrementAndGet()
            // The same error type again within 2 s restarts the pending job instead of reporting
            if (dt < (2000).toLong() && currentQuote::class == viewModel.lastQuote?.let { it::class }) {
                viewModel.debounceJob?.cancel(null)
                viewModel.debounceJob = scope.launch(
                    block = QuoteDebounceCoroutine(currentQuote, viewModel, null)
                )
            } else {
                // Keeps the quote from before this error for the report.
                viewModel.previousAmount = viewModel.quoteAmount
                val prevQuote = viewModel.lastQuote
                viewModel.scope.launch(
                    viewModel.dispatchers.ioDispatcher,
                    block = QuoteErrorAnalyticsCoroutine(prevQuote, viewModel, null)
                )
                // Replaced only after the report is launched with the older error.
                viewModel.lastQuote = currentQuote
                viewModel.debounceJob?.cancel(null)

                viewModel.debounceJob = null
            }
        }
    }
}
