package app.viewmodel5

import app.flow.CoroutineEventHandler
import app.flow.FlowEventHandler
import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** A request that collects [flow] for [event] (launched by the caller, e.g. with onSuccess). */
fun <T> BaseViewModel.loadFlow(event: BaseEvent, flow: Flow<T>): FlowEventHandler = with(this) { event.flowAction(flow) }

/** [BaseViewModel.launchCoroutine] under the name the buy/sell screen uses. */
fun BaseViewModel.launchRequest(event: BaseEvent, block: suspend CoroutineScope.() -> Any?): CoroutineEventHandler =
    launchCoroutine(event, block)

/** A [RequestLauncher] of this view model. */
fun BaseViewModel.requestLauncher(): RequestLauncher = RequestLauncher(this)

/**
 * Sends a view model's repeated requests (quotes while an amount is typed): each send waits a
 * moment and replaces the one still waiting, so only the last of quick changes goes out; [job]
 * cancels the waiting one.
 */
class RequestLauncher(private val viewModel: BaseViewModel) {
    var job: Job? = null
        private set

    fun send(event: BaseEvent) {
        job?.cancel()
        job = viewModel.scope.launch {
            delay(SEND_DELAY_MILLIS)
            viewModel.dispatchEvent(event)
        }
    }

    private companion object {
        const val SEND_DELAY_MILLIS = 500L
    }
}
