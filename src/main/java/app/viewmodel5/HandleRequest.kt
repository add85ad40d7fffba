package app.viewmodel5

import app.flow.CoroutineEventHandler
import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.CoroutineScope

/** The view models' call form of BaseDecomposeViewModel.handleRequest(viewModel, event, request). */
fun BaseDecomposeViewModel.handleRequest(event: BaseEvent, request: suspend (CoroutineScope) -> Any?): CoroutineEventHandler =
    BaseDecomposeViewModel.handleRequest(this, event, request)

/** The same call form on BaseViewModel: [request] runs as the event's request. */
fun BaseViewModel.handleRequest(event: BaseEvent, request: suspend (CoroutineScope) -> Any?): CoroutineEventHandler =
    with(this) { event.request { request(this) } }
