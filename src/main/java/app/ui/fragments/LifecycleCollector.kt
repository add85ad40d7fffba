package app.ui.fragments

import Fq.U_2
import Fq.z_2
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
        // Collection starts each time the owner reaches STARTED and is cancelled when it drops
        // below STARTED.
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // View model state goes through mapper before the start collector sees it.
            val source = z_2.o(MappedFlow(sourceFragment.getViewModel().state, mapper, 0))
            z_2.B(U_2(1, source, startCollector), this)
        }
    }
}
