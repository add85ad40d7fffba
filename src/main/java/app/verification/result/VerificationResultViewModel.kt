package app.verification.result

import app.analytics.AnalyticsTracker
import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.viewmodel5.LogoutViewModel

/** The identity verification result's state: the result screen shows fixed content. */
data object VerificationResultState : BaseState()

/** The identity verification result's view model (ScreenViewModelFactory kind 27). */
class VerificationResultViewModel(
    dispatchers: AppDispatchers,
    interactor: AnalyticsTracker,
) : LogoutViewModel(dispatchers, interactor, VerificationResultState)
