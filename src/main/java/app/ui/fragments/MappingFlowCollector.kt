package app.ui.fragments

import kotlinx.coroutines.flow.FlowCollector as k_2
import app.state.BaseState

class MappingFlowCollector(
    val upstream: k_2<Any?>,
    val transform: Function1<BaseState, Any?>,
    val mode: Int
) : k_2<Any?> {
    override suspend fun emit(value: Any?) {
        // Every emitted value must be a BaseState; anything else throws ClassCastException.
        val mapped = transform(value as BaseState)
        upstream.emit(mapped)
    }
}
