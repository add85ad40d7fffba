package app.ui.events

import com.jalronex.application.ui.base.events.BaseEvent
import app.analytics.AnalyticsTracker
import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.viewmodel5.BaseViewModel

class WelcomeViewModel(
    dispatchers: AppDispatchers,
    tracker: AnalyticsTracker,
    baseState: BaseState,
) : BaseViewModel(
    dispatchers = dispatchers,
    interactor = tracker,
    initState = baseState
) {

    /**
     * Screen events become one-off effects for WelcomeScreen.handleScreenAction, where both lead
     * to the same navigation.
     */
    override fun onEvent(event: BaseEvent) {
        when (event) {
            BackEvent3 -> {
                emitEffect(NavigateBackAction)
            }

            DismissAction -> {
                emitEffect(BackAction)
            }
        }
    }
}
