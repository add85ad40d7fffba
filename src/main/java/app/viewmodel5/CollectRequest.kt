package app.viewmodel5

import app.flow.FlowEventHandler
import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** The deposit screens' call form of flowAction: the request collecting [flow] for [event], started by subscribe. */
fun <T> BaseViewModel.collectRequest(event: BaseEvent, flow: Flow<T>): FlowEventHandler = with(this) { event.flowAction(flow) }

/** Collects the request's flow, each value to [onNext] (whose own result is dropped). */
fun FlowEventHandler.subscribe(onNext: (Any?) -> Any?): Job = launch({ onNext(it) }, null)
