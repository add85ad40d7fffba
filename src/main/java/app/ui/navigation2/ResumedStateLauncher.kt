/*
 * Restarts ResumedEventCollector, which collects UI events, each time the owner reaches RESUMED
 * and cancels it on pause. The call suspends until the lifecycle is destroyed.
 */
package app.ui.navigation2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

public final class ResumedStateLauncher(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: BaseScreenFragment,
) {

    public suspend operator fun invoke(scope: CoroutineScope) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ResumedEventCollector(viewModel).invoke(this)
        }
    }
}
