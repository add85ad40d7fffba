package app.viewmodel5

import effects.UiEvent
import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import app.flow.CoroutineEventHandler

/** The staking and picker screens' name for [requestWithEvent]: the request for event's flow. */
fun <T> BaseViewModel.observeFlow(event: BaseEvent, flow: Flow<T>): FlowRequest<T> = requestWithEvent(event, flow)

/** The chooser screens' name for [requestWithEvent]. */
fun <T> BaseViewModel.createFlowHandler(event: BaseEvent, flow: Flow<T>): FlowRequest<T> = requestWithEvent(event, flow)

/** Collects the request: each value to [onSuccess], the failures the shared handling leaves to [onError]. */
fun <T> FlowRequest<T>.launchFlow(onSuccess: (T) -> Unit, onError: ((Throwable) -> Unit)?): Job =
    subscribe(onSuccess, onError)

/** Launches the request, its result to [onSuccess] (the send screen's form; the shared handling takes the failures). */
@Suppress("UNCHECKED_CAST")
fun <T> CoroutineEventHandler.launchWithSuccess(onSuccess: (T) -> Unit): Job = launch({ onSuccess(it as T) }, null)

/** The sell screen's name for [requestWithEvent]: the request for event's flow. */
fun <T> BaseViewModel.observe(event: BaseEvent, flow: Flow<T>): FlowRequest<T> = requestWithEvent(event, flow)

/** The sell review screen's name for [requestWithEvent]: the request for event's flow. */
fun <T> BaseViewModel.collectWithEvent(event: BaseEvent, flow: Flow<T>): FlowRequest<T> = requestWithEvent(event, flow)

/** Collects the request: each value to [onSuccess], the failures the shared handling leaves to [onError]. */
fun <T> FlowRequest<T>.launchWithErrorHandler(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Job = subscribe(onSuccess, onError)

/** Collects the request, each value to [onSuccess]. */
fun <T> FlowRequest<T>.launchWithSuccess(onSuccess: (T) -> Unit): Job = subscribe(onSuccess)

/** [BaseViewModel.launchCoroutine] in the call form that names its block `useCase`. */
fun BaseViewModel.launchCoroutine(event: BaseEvent, useCase: suspend CoroutineScope.() -> Any?): CoroutineEventHandler =
    launchCoroutine(event = event, block = useCase)

/** Collects the request, each value to [onEach]. */
fun <T> FlowRequest<T>.onEach(onEach: (T) -> Unit): Job = subscribe(onEach)

/** Launches the request: its result to [onSuccess], the failures the shared handling leaves to [onError]. */
@Suppress("UNCHECKED_CAST")
fun <T> CoroutineEventHandler.handle(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Job =
    launch({ onSuccess(it as T) }, onError)

/** The stake screen's name for [requestWithEvent]. */
fun <T> BaseViewModel.launchWith(event: BaseEvent, flow: Flow<T>): FlowRequest<T> = requestWithEvent(event, flow)

/** The stake screen's name for [BaseViewModel.launchCoroutine]. */
fun BaseViewModel.launchWithWeight(event: BaseEvent, block: suspend CoroutineScope.() -> Any?): CoroutineEventHandler =
    launchCoroutine(event, block)

/** The fiat wallet screen's name for [requestWithEvent]: the request for event's flow. */
fun <T> BaseViewModel.handleFlow(event: BaseEvent, flow: Flow<T>): FlowRequest<T> = requestWithEvent(event, flow)

/** Collects the request: each value to [onSuccess], the failures the shared handling leaves to [onError]. */
fun <T> FlowRequest<T>.launchJob(onSuccess: (T) -> Unit, onError: ((Throwable) -> Unit)?): Job = subscribe(onSuccess, onError)

/** The name the wallet picker gives requestWithEvent. */
fun <T> BaseViewModel.executeUseCase(event: BaseEvent, flow: Flow<T>): FlowRequest<T> = requestWithEvent(event, flow)

/** The fiat transaction screen's name for [requestWithEvent]: the request for event's flow. */
fun <T> BaseViewModel.getWithLoadingState(event: BaseEvent, flow: Flow<T>): FlowRequest<T> = requestWithEvent(event, flow)

/** Collects the request, each value to [onData]. */
fun <T> FlowRequest<T>.getData(onData: (T) -> Unit): Job = subscribe(onData)

/** Launches the request (the dashboard's name for [CoroutineEventHandler.launch]). */
fun CoroutineEventHandler.execute(): Job = launch()

/** Launches the request: its result to [onSuccess], the failures the shared handling leaves to [onError]. */
@Suppress("UNCHECKED_CAST")
fun <T> CoroutineEventHandler.execute(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Job =
    launch({ onSuccess(it as T) }, onError)

/** The swap screen's call form of [BaseViewModel.launchCoroutine]: event's request running block. */
fun BaseViewModel.request(event: BaseEvent, block: suspend CoroutineScope.() -> Any?): CoroutineEventHandler =
    launchCoroutine(event, block)

/** Launches the request (the swap screen's name for [CoroutineEventHandler.launch]). */
fun CoroutineEventHandler.run(): Job = launch()

/** The trading pairs screen's name for [BaseViewModel.launchCoroutine]: event's request running [block]. */
fun BaseViewModel.launchWrapped(event: BaseEvent, block: suspend (CoroutineScope) -> Any?): CoroutineEventHandler =
    launchCoroutine(event) { block(this) }

/** The trading pairs screen's name for [requestWithEvent]: the request for event's flow. */
fun <T> BaseViewModel.requestWithFlow(event: BaseEvent, flow: Flow<T>): FlowRequest<T> = requestWithEvent(event, flow)

/** Collects the request, each value to [onEach]. */
fun <T> FlowRequest<T>.launchCollect(onEach: (T) -> Unit): Job = subscribe(onEach)

/** Collects the request, each value to [onSuccess] (the shared handling takes the failures). */
fun <T> FlowRequest<T>.launchFlow(onSuccess: (T) -> Unit): Job = subscribe(onSuccess)

/** The dashboard's name for [requestWithEvent]: the request for event's flow. */
fun <T> BaseViewModel.collectAction(event: BaseEvent, flow: Flow<T>): FlowRequest<T> = requestWithEvent(event, flow)

/** Collects the request, each value to [onEach] (the dashboard's name). */
fun <T> FlowRequest<T>.collectEach(onEach: (T) -> Unit): Job = subscribe(onEach)


/**
 * A screen's own effect (one its fragment handles in handleScreenAction) sent under the effect
 * name: it goes to the screen as [BaseViewModel.emitUiEvent] sends it. An extension, so an effect
 * that is also a common effect still takes the member.
 */
fun BaseViewModel.emitEffect(effect: UiEvent) = emitUiEvent(effect)

/** Launches the request, its result to [onSuccess] (the dashboard's name; the shared handling takes the failures). */
@Suppress("UNCHECKED_CAST")
fun <T> CoroutineEventHandler.onResult(onSuccess: (T) -> Unit): Job = launch({ onSuccess(it as T) }, null)

/** The fiat wallet's name for [BaseViewModel.emitCommonEffect]: an action every screen handles alike. */
fun BaseViewModel.sendGlobalAction(action: effects.UiEffect) = emitCommonEffect(action)

/** A request's failure handed to the view model's shared error handling (the wallet screen's error callback). */
fun BaseViewModel.showError(error: Throwable, event: BaseEvent?) {
    handleError(error, event, true, emptyList())
}

/** The swap screen's form of [BaseViewModel.launchCoroutine]: event's request running [block]. */
fun BaseViewModel.launchFlow(event: BaseEvent, block: suspend CoroutineScope.() -> Any?): CoroutineEventHandler =
    launchCoroutine(event, block)

/** Launches the request: its result to [onSuccess], the failures the shared handling leaves to [onError]. */
@Suppress("UNCHECKED_CAST")
fun CoroutineEventHandler.launchWithHandlers(onSuccess: (Nothing) -> Any?, onError: (Nothing) -> Any?): Job =
    launch({ (onSuccess as (Any?) -> Any?)(it) }, { (onError as (Any?) -> Any?)(it) })

/** The swap screen's quote holder: the last event submitted is dispatched after a short wait. */
fun BaseViewModel.launchHolder(): timing.Debouncer = debouncer()
