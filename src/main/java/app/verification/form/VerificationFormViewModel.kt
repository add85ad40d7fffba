package app.verification.form

import app.analytics.AnalyticsTracker
import app.dispatchers.AppDispatchers
import app.keyboard.TextResolver
import app.state.BaseState
import app.viewmodel5.LogoutViewModel

/** The identity verification form's state: its caption. */
data class VerificationFormState(val caption: TextResolver) : BaseState()

/** The identity verification form's view model (ScreenViewModelFactory kind 24). */
class VerificationFormViewModel(
    dispatchers: AppDispatchers,
    interactor: AnalyticsTracker,
    initState: VerificationFormState,
) : LogoutViewModel(dispatchers, interactor, initState)
