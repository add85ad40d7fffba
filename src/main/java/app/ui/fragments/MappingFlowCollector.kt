/*
 * Flow collector that casts each value to BaseState, maps it through transform and emits the
 * result upstream in the same order.
 */
package app.ui.fragments

import kotlinx.coroutines.flow.FlowCollector
import app.state.BaseState

class MappingFlowCollector(
    val upstream: FlowCollector<Any?>,
    val transform: Function1<BaseState, Any?>,
    val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val mapped = transform(value as BaseState)
        upstream.emit(mapped)
    }
}
