/*
 * Gives abstract view models shared logout handling: each general event goes to the parent first,
 * then a logout or forced logout runs its repository call and resets the session on success and on
 * failure alike.
 */
package app.viewmodel5

import com.jalronex.application.ui.base.events.GeneralEvent
import app.component.AppComponentHolder
import effects.AuthWelcomeEvent
import app.analytics.AnalyticsTracker
import app.base.BaseMediator
import app.state.BaseState
import app.dispatchers.AppDispatchers

abstract class AuthViewModel(
    dispatchers: AppDispatchers,
    interactor: AnalyticsTracker,
    initState: BaseState
): BaseDecomposeViewModel(dispatchers, interactor, initState) {

    final override fun onGeneralEvent(event: GeneralEvent) {
        // The parent sees every event first, including both logout kinds.
        super.onGeneralEvent(event)

        when (event) {
            is GeneralEvent.LogoutEvent -> {
                // Both callbacks reset the session, so a failed logout request still clears the
                // components.
                handleRequest(this, event, { (interactor as BaseMediator).authRepository.logout() }).launchWithErrorHandler(
                    { resetSession() },
                    { resetSession() }
                )
            }

            is GeneralEvent.ForcedLogoutEvent -> {
                handleRequest(this, event, { (interactor as BaseMediator).authRepository.clearUserData() }).launchWithErrorHandler(
                    { resetSession() },
                    { resetSession() }
                )
            }

            else -> {}
        }
    }

    fun resetSession() {
        AppComponentHolder.instance.clearAll()
        AuthWelcomeEvent.sendEffect()
    }
}
