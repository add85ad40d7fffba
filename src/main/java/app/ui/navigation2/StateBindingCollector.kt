package app.ui.navigation2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

public final class StateBindingCollector(
    private val mapper: (Any?) -> Any?,
    private val converter: (Any?) -> Unit,
    private val viewModel: BaseScreenFragment,
) {

    // Maps the view model state, skips repeated values and hands each new one to the converter.
    public suspend operator fun invoke(scope: CoroutineScope) {
        // launchIn returns at once; collection runs in scope and stops only when that scope is
        // cancelled.
        val state = viewModel.eventViewModel.stateFlow
        state.map { mapper(it) }
            .distinctUntilChanged()
            .onEach(converter)
            .launchIn(scope)
    }
}
