/*
 * Wraps a suspending request that runs in a coroutine scope and may return any value.
 */
package pelvaVex

import kotlinx.coroutines.CoroutineScope

data class SuspendWrapper(
    val request: suspend CoroutineScope.()-> Any?
)
