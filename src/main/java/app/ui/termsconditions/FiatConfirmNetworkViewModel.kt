/*
 * Turns sheet events into state updates through FiatConfirmNetworkStateReducer, passing the
 * reducer kind that matches each event type. Initialization also emits a ResetAction, with the
 * terms box visible only when a URL is present, so the view clears its checkboxes to match the
 * freshly reset state.
 */
package app.ui.termsconditions

import app.analytics.AnalyticsTracker
import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent

class FiatConfirmNetworkViewModel(
    dispatchers: AppDispatchers,
    analytics: AnalyticsTracker,
    initialState: BaseState
) : BaseViewModel(dispatchers, analytics, initialState) {

    public override fun onEvent(event: BaseEvent) {
        // Any event that is not a TermsEvent throws here.
        event as TermsEvent
        when (event) {
            is InitializeWithTcUrl -> {
                updateState { FiatConfirmNetworkStateReducer(event, 0)(it as FiatConfirmNetworkState) }
                emitUiEvent(ResetAction(event.tcUrl != null))
            }
            is ConfirmationChangedEvent -> updateState { FiatConfirmNetworkStateReducer(event, 1)(it as FiatConfirmNetworkState) }
            is DontShowChangeEvent -> updateState { FiatConfirmNetworkStateReducer(event, 2)(it as FiatConfirmNetworkState) }
            is TcChangedEvent -> updateState { FiatConfirmNetworkStateReducer(event, 3)(it as FiatConfirmNetworkState) }
        }
    }
}
