package app.flow

import app.viewmodel5.FlowRequest
import app.viewmodel5.requestWithEvent

import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * A screen's one-shot request whose result type is known: [enabled] switches its loading
 * indicator, expectedErrors names the failures the caller's own error callback takes, and
 * onSuccess / onResult start it.
 */
class Request<T>(private val handler: CoroutineEventHandler) {

    var enabled: Boolean
        get() = handler.enabled
        set(value) {
            handler.enabled = value
        }

    fun expectedErrors(vararg errors: KClass<*>) {
        handler.setForceHandleDownstream(*errors)
    }

    @Suppress("UNCHECKED_CAST")
    fun onSuccess(onSuccess: (T) -> Unit): Job = handler.launchWithErrorHandler({ onSuccess(it as T) }, null)

    @Suppress("UNCHECKED_CAST")
    fun onResult(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Job =
        handler.launchWithErrorHandler({ onSuccess(it as T) }, onError)
}

/** Runs [block] for [event] through the view model's error and loading handling. */
fun <T> BaseViewModel.launchRequest(event: BaseEvent, block: suspend () -> T): Request<T> =
    Request(launchCoroutine(event) { block() })

/** Collects [flow] for [event] through the view model's error and loading handling. */
fun <T> BaseViewModel.requestFlow(event: BaseEvent, flow: Flow<T>): FlowRequest<T> = requestWithEvent(event, flow)

/** Collects [flow] for [event] through the view model's error and loading handling (the form that passes a flow). */
fun <T> BaseViewModel.launchRequest(event: BaseEvent, flow: Flow<T>): FlowRequest<T> = requestWithEvent(event, flow)
