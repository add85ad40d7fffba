package app.viewmodel5

import com.jalronex.application.ui.base.events.BaseEvent
import app.flow.FlowEventHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import timing.Debouncer

/**
 * A screen's flow request whose value type is known: [enabled] switches its loading indicator, and
 * collectWith starts it and hands over each value.
 */
class FlowLaunch<T>(private val handler: FlowEventHandler) {

    var enabled: Boolean
        get() = handler.enabled
        set(value) {
            handler.enabled = value
        }

    @Suppress("UNCHECKED_CAST")
    fun collectWith(onEach: (T) -> Unit): Job = handler.launch({ onEach(it as T) }, null)
}

/** Collects [flow] for [event] through the view model's error and loading handling. */
fun <T> BaseViewModel.launchFlow(event: BaseEvent, flow: Flow<T>): FlowLaunch<T> =
    FlowLaunch(with(this) { event.flowAction(flow) })

/** A debouncer with the view model's defaults (its scope, 700 ms). */
fun BaseViewModel.createDebouncer(): Debouncer = debouncer()
