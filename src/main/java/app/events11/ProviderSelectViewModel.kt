/*
 * Maps password screen events to state changes and one outgoing UI event. A submit reads the
 * current state and emits its password as a PasswordResult; the other handled events each replace
 * the state through updateState. Each of those branches casts the held state to
 * PasswordEnterState, so that must be the state type this view model holds.
 */
package app.events11

import com.jalronex.application.ui.base.events.BaseEvent
import app.analytics.AnalyticsTracker
import app.viewmodel5.BaseViewModel
import app.dispatchers.AppDispatchers
import app.state.BaseState

class ProviderSelectViewModel(
    dispatchers: AppDispatchers,
    analyticsTracker: AnalyticsTracker,
    initialState: BaseState,
) : BaseViewModel(dispatchers, analyticsTracker, initialState) {
    /**
     * The when is the function's result; events other than the password screen's ones handled
     * here are ignored.
     */
    override fun onEvent(event: BaseEvent) =
        when (event) {
            is PasswordSubmitEvent -> {
                // The cast throws if the held state is not a PasswordEnterState, so a submit
                // cannot be handled safely before that state is in place.
                val state = (getState() as PasswordEnterState)
                emitUiEvent(PasswordResult(state.password))
            }
            is PasswordChangedEvent -> updateState(PasswordInputUpdater(event, PasswordInputUpdater.UpdateType.CHANGE))
            is SetContinueButtonEnabledEvent -> updateState { s -> (s as PasswordEnterState).copy(isContinueButtonEnabled = event.enabled) }
            // A bare copy changes no field; it only produces a new state instance holding the same
            // values.
            StateRefreshEvent -> updateState { s -> (s as PasswordEnterState).copy() }
            PasswordRefusedEvent -> updateState { s -> (s as PasswordEnterState).copy(hasError = true) }
            else -> Unit
        }
}
