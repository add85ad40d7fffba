package app.ui.navigation2

import app.viewmodel5.BaseDecomposeViewModel
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Hosts a screen view model of the fragments' kind (BaseViewModel) in a Decompose screen component
 * (BaseComponent2): its screen actions and effects reach the component's channels, its state the
 * component's state, and the component's events reach its handlers.
 */
internal class ScreenViewModelBridge(
    private val screenViewModel: BaseViewModel,
) : BaseDecomposeViewModel(screenViewModel.dispatchers, screenViewModel.interactor, screenViewModel.getState()) {

    init {
        screenViewModel.uiEvents.onEach { actionChannel.trySend(it) }.launchIn(scope)
        screenViewModel.effects.onEach { effectChannel.trySend(it) }.launchIn(scope)
        screenViewModel.stateFlow.onEach { stateFlow.value = it }.launchIn(scope)
    }

    override fun handleEvent(event: BaseEvent) = screenViewModel.dispatchEvent(event)

    override fun dispose() {
        super.dispose()
        screenViewModel.scope.cancel()
    }
}
