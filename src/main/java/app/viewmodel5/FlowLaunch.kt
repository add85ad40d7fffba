package app.viewmodel5

import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.flow.Flow
import timing.Debouncer

/** Collects [flow] for [event] through the view model's error and loading handling. */
fun <T> BaseViewModel.launchFlow(event: BaseEvent, flow: Flow<T>): FlowRequest<T> = requestWithEvent(event, flow)

/** A debouncer with the view model's defaults (its scope, 700 ms). */
fun BaseViewModel.createDebouncer(): Debouncer = debouncer()
