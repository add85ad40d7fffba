/*
 * Collects the source screen's view-model state only while the owner is at least STARTED. Each
 * state is mapped, repeated equal values are dropped, and every new value goes to startCollector.
 */
package app.ui.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.state.BaseState

class LifecycleCollector(
    val owner: NavigationActivity,
    val sourceFragment: NavigationActivity,
    val mapper: (BaseState) -> Any?,
    val startCollector: (Any?) -> Unit
) {
    suspend fun collect() {
        // The block is cancelled below STARTED and run again on restart, which rebuilds the flow
        // each time.
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val source = (TransformingFlow(sourceFragment.getViewModel().stateFlow, mapper, 0) as Flow<Any?>).distinctUntilChanged()
            source.onEach { startCollector(it) }.launchIn(this)
        }
    }
}
