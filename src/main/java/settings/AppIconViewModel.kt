package settings

import app.usecases.AppIconUseCase as AppIconInteractor
import app.usecases.AppIconUseCase as AppIconInteractorImpl
import base.StateViewModel
import base.handle
import app.dispatchers.AppDispatchers
import app.state.BaseState

/**
 * ViewModel for app icon state management.
 *
 * LoadIconEvent reads the active icon, IconSelectedEvent marks an icon as selected and
 * SaveIconEvent applies the selected icon unless it is already active or a save is running.
 */
class AppIconViewModel(
    dispatchers: AppDispatchers,
    interactor: AppIconInteractor,
    initialState: BaseState
) : StateViewModel<SettingsAppIconState, SettingsEvent>(dispatchers, interactor, initialState) {

    override fun onEvent(event: SettingsEvent) {
        when (event) {
            is LoadIconEvent -> {
                // Loading also resets the selection to the active icon, which discards any unsaved
                // choice.
                val variant = (interactor as AppIconInteractorImpl).appIconManager.getActiveIcon()
                setState(StateUpdater(variant, 0))
            }

            is IconSelectedEvent -> setState { copy(selectedIcon = event.variant) }

            is SaveIconEvent -> {
                val state = currentState
                val selectedIcon = state.selectedIcon
                // Nothing happens if a save is running or the selection already matches the active
                // icon.
                if (!state.isSaving && selectedIcon != state.activeIcon) {
                    // isSaving is set before launching, so a repeated SaveIconEvent is ignored.
                    setState { copy(isSaving = true) }
                    // On success the selection becomes active. On failure only isSaving is
                    // cleared, so the user can retry.
                    launchRequest(event, SaveIconCoroutine(this, selectedIcon)).handle(
                        { setState(StateUpdater(selectedIcon, 1)) },
                        { setState { copy(isSaving = false) } }
                    )
                }
            }
        }
    }
}
