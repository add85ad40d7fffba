package app.viewmodel5

import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** The new-design deposit info's name for [requestWithEvent]: the request for [event]'s flow. */
fun <T> BaseViewModel.collectEvent(event: BaseEvent, flow: Flow<T>): FlowRequest<T> = requestWithEvent(event, flow)

/** [FlowRequest.subscribe] under the deposit info's name: [onEach] gets every value. */
fun <T> FlowRequest<T>.onData(onEach: (T) -> Unit): Job = subscribe(onEach)
