/*
 * Binds fragment state only while the owner is STARTED, passing callback as mapper and callback1
 * as change handler.
 */
package app.sheet2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleBindJob(
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: BaseMviFragment,
    val callback: (Any?) -> Any?,
    val callback1: (Any?) -> Any?
) {
    // Runs the state collection while the lifecycle is at least STARTED
    suspend fun start() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val collector = BindStateCollector(fragment, callback, callback1)
            // The repeat block's scope owns the collection, so stopping cancels it and each
            // restart builds a fresh collector.
            collector.value = this
            collector.collect()
        }
    }
}
