/*
 * Routes spare change screen events. Eligibility checks run as a launched job marked not
 * cancellable, and back presses become a BackAction for the screen. A screen view is logged to
 * analytics, ineligibility shows a limit error message, and other event types are ignored.
 */
package app.actions2

import com.jalronex.application.R

import com.jalronex.application.ui.base.events.BaseEvent
import app.analytics.AnalyticsTracker
import app.dispatchers.AppDispatchers
import app.events7.BackPressedEvent
import app.events7.CoreMarkerEvent2
import app.events7.NotEligibleEvent
import app.events7.ScreenViewedEvent
import app.events7.SpareChangeEligibilityEvent
import effects.MessageEffect
import app.state.BaseState
import app.viewmodel5.BaseViewModel
import com.jalronex.domain.enums.analytics.AnalyticType

class SpareChangeViewModel (
    dispatchers: AppDispatchers, override val interactor: SpareChangeInteractor,  state: BaseState
) : BaseViewModel(dispatchers, interactor, state) {
    override fun onEvent(event: BaseEvent) {
        when (event) {
            is SpareChangeEligibilityEvent -> {
                val job = launchWrapped(event, SpareChangeEligibilityJob(this))
                // Set before launch() so the flag is already in place when the job starts.
                job.isCancellable = false
                job.launch()
            }
            is BackPressedEvent -> sendAction(BackAction)
            is ScreenViewedEvent -> interactor.analytics.logEvent("pre_mrkt_spare_change_view", null, AnalyticType.FIREBASE)
            is NotEligibleEvent -> emitEffect(MessageEffect(R.string.limit_exceeded_error))
        }
    }
}
