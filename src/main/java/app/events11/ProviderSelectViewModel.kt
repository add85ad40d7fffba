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
     * Because the when is the function's result, it must cover every PasswordEvent, so a new event
     * type must be handled here.
     */
    override fun onEvent(event: BaseEvent) =
        when (event as PasswordEvent) {
            is PasswordSubmitEvent -> {
                // The password sent is whatever the state holds at submit time.
                val state = (getState() as PasswordEnterState)
                emitUiEvent(PasswordResult(state.password))
            }
            is PasswordChangedEvent -> updateState { s -> (s as PasswordEnterState).copy(password = event.password) }
            is SetContinueButtonEnabledEvent -> updateState { s -> (s as PasswordEnterState).copy(continueEnabled = event.enabled) }
            StateRefreshEvent -> updateState { s -> (s as PasswordEnterState).copy() }
        }
}
