/*
 * A BackAction clears the stored auth preferences, then launches a coroutine that emits
 * ResumeAction as a UI event for the fragment to handle.
 */
package app.resume

import app.analytics.AnalyticsTracker
import app.interactors.AuthBoundInteractor
import app.state.BaseState
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent

class AuthWelcomeViewModel(
    analyticsTracker: AnalyticsTracker,
    initialState: BaseState,
) : BaseViewModel(analyticsTracker, initialState) {

    override fun onEvent(event: BaseEvent) {
        // Only BackAction is accepted; any other event fails this cast.
        when (event as BackAction) {
            is BackAction -> {
                // Clear any stored auth preferences before continuing.
                (interactor as AuthBoundInteractor).authMediator.clearAuthPreferenceStorage()
                launchCoroutine(event) { emitUiEvent(ResumeAction) }.launch()
            }
        }
    }
}
