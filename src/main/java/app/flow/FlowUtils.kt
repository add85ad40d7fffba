package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Flow helpers that the screens' coroutines call: kotlinx.coroutines' own operators. */
object FlowUtils {
    /** Suspends until the flow's first value and returns it. */
    suspend fun <T> awaitFirst(flow: Flow<T>): T = flow.first()

    /** [awaitFirst] under the name the deposit screen calls it. */
    suspend fun <T> first(flow: Flow<T>): T = flow.first()
}
