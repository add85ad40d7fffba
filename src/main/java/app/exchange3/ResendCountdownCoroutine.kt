/*
 * Publishes a formatted countdown once per second, then either refreshes the quote or reports that
 * no quote refreshes remain.
 */
package app.exchange3

import app.coroutine.CoroutineBuilders
import app.db.insert.lambda.DbOperation

internal suspend fun SwapViewModel.resendCountdown() {
    // Counts down from ten seconds, one step per second
    for (time in 10000L downTo 0L step 1000L) {
        // The start is 10000, so minutes is always 0 here. For example, time 10000 gives seconds
        // 10 and the text "10s".
        val minutes: Long = time / 60000
        val seconds: Long = time % 60000 / 1000
        val formattedTime: String = if (minutes <= 0L) "${seconds}s" else "${minutes}m ${seconds}s"
        updateState(DbOperation(formattedTime, 10))
        kotlinx.coroutines.delay(1000L)
    }
    // The count is decremented before the test, so a count of 1 becomes 0 and goes to the else
    // branch.
    if (--quoteCount > 0) {
        updateState(ExchangeAction(4))
        refreshQuote(reloadOnForce = false, resetQuoteRequest = false)
    } else {
        updateState(ExchangeAction(5))
    }
}
