/*
 * Emits a single empty list to the given collector, suspending until the collector has taken it.
 */
package app.account

import kotlinx.coroutines.flow.FlowCollector

class EmptyListEmitter {

    suspend fun emit(collector: FlowCollector<List<Any>>) {
        val items: List<Any> = emptyList()

        collector.emit(items)
    }

}
