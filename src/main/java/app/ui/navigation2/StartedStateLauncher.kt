/*
 * Binds mapped view model state while the owner is at least STARTED. StateBindingCollector
 * launches its binding into the repeatOnLifecycle block's scope, so each stop cancels the binding
 * and each start creates a new one. The call suspends until destruction.
 */
package app.ui.navigation2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

public final class StartedStateLauncher(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: BaseScreenFragment,
    private val mapper: (Any?) -> Any?,
    private val converter: (Any?) -> Unit,
) {

    public suspend operator fun invoke(scope: CoroutineScope) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            StateBindingCollector(mapper, converter, viewModel).invoke(this)
        }
    }
}
