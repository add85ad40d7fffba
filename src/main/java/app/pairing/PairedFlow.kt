package app.pairing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The latest values of [first] and [second] joined by [transform], each time either emits (once
 * both have); [kind] names the pairing.
 */
class PairedFlow<A, B, R>(
    private val first: Flow<A>,
    private val second: Flow<B>,
    private val transform: suspend (A, B) -> R,
    val kind: Int,
) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        combine(first, second, transform).collect(collector)
    }
}
