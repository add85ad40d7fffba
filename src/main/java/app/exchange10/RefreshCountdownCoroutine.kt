/*
 * Drives the refresh countdown. It disables the button, allows quote selection and dispatches an
 * AsyncEvent, then for three rounds shows a one-minute countdown in the title and dispatches
 * another AsyncEvent. It ends by showing the refresh title and clearing the selection.
 */
package app.exchange10

import app.events.RefreshState
import kotlinx.coroutines.delay

internal suspend fun refreshCountdown(
    viewModel: ExchangeProviderViewModel,
    exchangeData: SwipeRefreshEvent,
) {
    viewModel.updateState { (it as ExchangeProviderState).copy(isButtonEnabled = false) }
    viewModel.canSelectQuote.value = true
    viewModel.dispatchEvent(AsyncEvent)
    var refreshSeconds = 0

    // Three rounds of a one-minute countdown, each followed by a refresh
    while (refreshSeconds < 3) {
        viewModel.updateState {
            (it as ExchangeProviderState).copy(isRefreshingEnabled = false)
        }

        val countdownMillis = 60_000L

        // The loop makes 61 ticks, from 60000 down to 0 in steps of 1000, so each round lasts
        // about 61 seconds.
        for (i in countdownMillis downTo 0L step 1000L) {
            val minutes = i / 60_000
            // With i = 60000 the text is "1m 0s"; with i = 59000 minutes is 0, so it is just
            // "59s".
            val seconds = i % 60_000 / 1000
            val timeText = if (minutes > 0) {
                "${minutes}m ${seconds}s"
            } else {
                "${seconds}s"
            }

            viewModel.updateState {
                (it as ExchangeProviderState).copy(title = RefreshState.TitleCountdown(timeText))
            }

            delay(1000)
        }

        viewModel.dispatchEvent(AsyncEvent)
        refreshSeconds++
    }

    viewModel.updateState {
        (it as ExchangeProviderState).copy(title = RefreshState.TitleRefresh)
    }

    viewModel.canSelectQuote.value = false
    viewModel.selectedQuote.value = null
}
