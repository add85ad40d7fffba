package exchange.review

import app.analytics.AnalyticsTracker
import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.viewmodel5.LogoutViewModel
import com.jalronex.application.ui.base.events.BaseEvent

/**
 * Typed on BaseState rather than ReviewOrderState, so any BaseState subtype is accepted as the
 * initial state.
 */
internal class ReviewOrderViewModel(
    appDispatchers: AppDispatchers,
    analytics: AnalyticsTracker,
    initialState: BaseState,
) : LogoutViewModel(appDispatchers, analytics, initialState) {

    /**
     * Receives events sent from the UI. This screen handles none.
     *
     * @param event The UI event to handle.
     */
    override fun onEvent(event: BaseEvent) {
    }
}
