package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The latest values of all [flows], in their order, each time one of them emits (once every flow
 * has emitted); [kind] names the screen state it feeds.
 */
class CombinedFlow(private val flows: Array<Flow<*>>, val kind: Int) : Flow<Array<Any?>> {
    override suspend fun collect(collector: FlowCollector<Array<Any?>>) {
        @Suppress("UNCHECKED_CAST")
        combine(flows.toList() as List<Flow<Any?>>) { values -> values }.collect(collector)
    }
}
