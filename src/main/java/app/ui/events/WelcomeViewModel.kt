/*
 * Turns incoming events into one-off effects. BackEvent3 becomes NavigateBackAction and
 * DismissAction becomes BackAction. Any other event emits nothing. The secondary constructor
 * starts from WelcomeState and passes the interactor as the tracker.
 */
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

    /** The form app.buy.ViewModelFactory (kind 1) builds: the welcome screen's context, dispatchers and interactor. */
    constructor(
        context: com.arkivanov.decompose.ComponentContext,
        dispatchers: AppDispatchers,
        interactor: welcomedomain.WelcomeInteractor,
    ) : this(dispatchers, interactor, WelcomeState)

    /**
     * Only two event types are matched; anything else falls through the when without an effect.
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
