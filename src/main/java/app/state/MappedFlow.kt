package app.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One input of a combined screen state: the values of [flow] as they come; [kind] is the input's
 * place in the combination.
 */
class MappedFlow(private val flow: Flow<*>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect { collector.emit(it) }
    }
}
