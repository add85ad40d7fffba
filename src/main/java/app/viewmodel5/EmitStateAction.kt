/*
 * Emits a UI event to _uiEvents once the subscriber count passes a check.
 */
package app.viewmodel5

import kotlinx.coroutines.flow.first
import effects.UiEvent

suspend fun emitStateAction(viewModel: BaseViewModel, state: UiEvent) {
    viewModel._uiEvents.also { collect ->
        @Suppress("UNCHECKED_CAST")
        collect.subscriptionCount.first(PositiveIntCoroutine(2, null) as suspend (Int) -> Boolean)
        collect.emit(state)
    }
}
