/*
 * Collects eventViewModel.uiEvents into a ScreenFlowCollector made with 0, suspending while the
 * flow stays active.
 */
package app.ui.navigation2

import kotlinx.coroutines.CoroutineScope

public final class ResumedEventCollector(
    private val viewModel: BaseScreenFragment
) {

    public suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.eventViewModel.uiEvents.collect(ScreenFlowCollector(viewModel, 0))
    }
}
