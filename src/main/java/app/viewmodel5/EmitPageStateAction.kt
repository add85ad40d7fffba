package app.viewmodel5

import app.flow.FlowUtils
import effects.NavigationEvent

suspend fun emitPageStateAction(viewModel: BaseViewModel, state: NavigationEvent) {
    viewModel.versionCheckTrigger.also { collect ->
        FlowUtils.firstMatching(collect.i(), PositiveIntCheckCoroutine(2, null))
        // Emits only once firstMatching has returned on the same trigger.
        collect.emit(state)
    }
}
