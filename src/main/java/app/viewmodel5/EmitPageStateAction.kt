/*
 * Emits a navigation event to the effects flow, but only after checking its subscriber count.
 */
package app.viewmodel5

import kotlinx.coroutines.flow.first
import effects.NavigationEvent

suspend fun emitPageStateAction(viewModel: BaseViewModel, state: NavigationEvent) {
    viewModel._effects.also { collect ->
        @Suppress("UNCHECKED_CAST")
        collect.subscriptionCount.first(PositiveIntCheckCoroutine(2, null) as suspend (Int) -> Boolean)
        collect.emit(state)
    }
}
