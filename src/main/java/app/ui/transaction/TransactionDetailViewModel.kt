/*
 * Handles one event type. Each event is cast to CheckedChangedEvent, and its isChecked value is
 * stored through the inherited interactor's preferences as the don't-show-on-hold flag. Any other
 * event type throws.
 */
package app.ui.transaction

import app.analytics.AnalyticsTracker
import com.jalronex.application.ui.base.events.BaseEvent
import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.viewmodel5.LogoutViewModel

class TransactionDetailViewModel(
    dispatchers: AppDispatchers,
    analyticsTracker: AnalyticsTracker,
    initialState: BaseState
) : LogoutViewModel(dispatchers, analyticsTracker, initialState) {

    override fun onEvent(event: BaseEvent) {
        val checkedEvent = event as CheckedChangedEvent
        (interactor as DontShowOnHoldInteractor).preferences.setDontShowOnHoldFlag(checkedEvent.isChecked)
    }
}
