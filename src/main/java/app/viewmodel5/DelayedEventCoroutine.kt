package app.viewmodel5

import timing.Debouncer as CountdownTimerBuilder
import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits for the configured delay, then dispatches the event to the view model.
 */
class DelayedEventCoroutine(
    private val timer: CountdownTimerBuilder,
    private val viewModel: BaseViewModel,
    private val event: BaseEvent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // delay is cancellable, so cancelling the scope during the wait means the event is never
        // dispatched.
        delay(timer.delayMillis)
        viewModel.dispatchEvent(event)
    }
}
