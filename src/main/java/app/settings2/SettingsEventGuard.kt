package app.settings2

import com.jalronex.application.ui.base.events.BaseEvent
import app.analytics.AnalyticsTracker
import app.state.BaseState
import app.viewmodel5.BaseViewModel

/**
 * Holds analytics and state through BaseViewModel but handles no events.
 */
class SettingsEventGuard(
    analytics: AnalyticsTracker,
    state: BaseState,
) : BaseViewModel(analytics, state) {

    // Accepts no events: any call fails before reaching the body.
    override fun onEvent(event: BaseEvent) {
    }
}
