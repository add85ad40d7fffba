package app.viewmodel5

import app.flow.CoroutineEventHandler
import app.flow.FlowEventHandler
import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * A screen event's flow request (requestWithEvent), typed by the flow's values: its loading
 * switch is enabled, and subscribe collects it in the view model's scope through the shared
 * error handling, onError getting the failures that handling leaves.
 */
class FlowRequest<T>(private val handler: FlowEventHandler) {

    var enabled: Boolean
        get() = handler.enabled
        set(value) {
            handler.enabled = value
        }

    @Suppress("UNCHECKED_CAST")
    fun subscribe(onSuccess: (T) -> Unit, onError: ((Throwable) -> Unit)? = null): Job =
        handler.launch({ onSuccess(it as T) }, onError)

    /** [subscribe] with its success step alone, so a trailing lambda is that step. */
    fun subscribe(onSuccess: (T) -> Unit): Job = subscribe(onSuccess, null)

    /** The names other screens give [subscribe] and [enabled]. */
    fun collectWith(onEach: (T) -> Unit): Job = subscribe(onEach)

    fun onSuccess(onEach: (T) -> Unit): Job = subscribe(onEach)

    /** The hunt screen's name for [enabled]. */
    var enabledOnResume: Boolean
        get() = enabled
        set(value) {
            enabled = value
        }

    /** The chained form of [enabled]. */
    fun enabled(value: Boolean): FlowRequest<T> = apply { enabled = value }

    var suspendEnabled: Boolean
        get() = enabled
        set(value) {
            enabled = value
        }
}

/** The call form of flowAction that the wallet screens use: the request for event's flow. */
fun <T> BaseViewModel.requestWithEvent(event: BaseEvent, flow: Flow<T>): FlowRequest<T> =
    FlowRequest(with(this) { event.flowAction(flow) })

/** The call form of launchCoroutine the transfer screens use: event's request running block. */
fun BaseViewModel.requestWithEvent(event: BaseEvent, block: suspend CoroutineScope.() -> Any?): CoroutineEventHandler =
    launchCoroutine(event, block)
