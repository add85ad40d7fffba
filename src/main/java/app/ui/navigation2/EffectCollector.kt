/*
 * Collects eventViewModel.effects into a ScreenFlowCollector made with 1, suspending until the
 * flow ends or is cancelled.
 */
package app.ui.navigation2

import kotlinx.coroutines.CoroutineScope

public final class EffectCollector(
    private val viewModel: BaseScreenFragment
) {

    public suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.eventViewModel.effects.collect(ScreenFlowCollector(viewModel, 1))
    }
}
