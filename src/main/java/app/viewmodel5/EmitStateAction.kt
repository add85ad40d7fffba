package app.viewmodel5

import app.flow.FlowUtils
import effects.UiEvent

suspend fun emitStateAction(viewModel: BaseViewModel, state: UiEvent) {
    viewModel.serverStatusTrigger.also { collect ->
        FlowUtils.firstMatching(collect.i(), PositiveIntCoroutine(2, null))
        // Runs only after firstMatching returns, so that wait always comes before this emit.
        collect.emit(state)
    }
}
