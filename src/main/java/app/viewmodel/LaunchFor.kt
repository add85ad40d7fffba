package app.viewmodel

import app.flow.BaseEventHandler
import app.flow.CoroutineEventHandler
import app.flow.FlowEventHandler
import app.flow.Request
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/*
 * The compiled call forms of the view model's requests: the event, the request's body or flow,
 * and the default-argument mask of the call (every form here takes the defaults: the view
 * model's scope, errors muted, the request launched by the caller).
 */

/** [event]'s request that runs [block], launched by the caller (BaseViewModel.launchCoroutine). */
@Suppress("UNUSED_PARAMETER")
fun BaseViewModel.launchCoroutineFor(event: BaseEvent, block: suspend CoroutineScope.() -> Any?, mask: Int): CoroutineEventHandler =
    launchCoroutine(event, block)

/** [event]'s request that collects [flow], launched by the caller (BaseViewModel.flowAction). */
@Suppress("UNUSED_PARAMETER")
fun <T> BaseViewModel.launchFlowFor(event: BaseEvent, flow: Flow<T>, mask: Int): FlowEventHandler =
    collectFlow(event, flow)

/** Whether the request shows the loading indicator ([BaseEventHandler.enabled]). */
var BaseEventHandler.showsProgress: Boolean
    get() = enabled
    set(value) {
        enabled = value
    }

/**
 * The static call form of [BaseViewModel.launchCoroutine]: [viewModel]'s request for [event] that
 * runs [block], started by onSuccess / onResult(onSuccess, onError).
 */
fun BaseViewModel.Companion.requestWithEvent(
    viewModel: BaseViewModel,
    event: BaseEvent,
    block: suspend CoroutineScope.() -> Any?,
): Request<Any?> = Request(viewModel.launchCoroutine(event, block))
