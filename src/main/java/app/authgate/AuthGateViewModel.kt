/*
 * Routes authentication events for a gate screen. CheckAuthEvent checks the mediators and either
 * navigates to the blocked or auth-required screen, dispatches AuthSucceededEvent, or does nothing
 * while still locked out. ObserveAuthEvent collects the fingerprint sync flow, re-running the
 * check on each emission and once more when collection ends normally. AuthSucceededEvent runs
 * ObserveStateJob with this view model.
 */
package app.authgate

import com.jalronex.application.ui.base.events.BaseEvent
import app.state.BaseState
import app.interactors.WalletSocketInteractor as AuthGateInteractor
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.GeneralEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map

class AuthGateViewModel(
    override val interactor: AuthGateInteractor,
    state: BaseState,
) : BaseViewModel(interactor, state) {

    override fun handleEvent(event: BaseEvent) {
        when (event) {
            // Runs the check directly in the handler, not in a launched coroutine.
            CheckAuthEvent -> checkAuth()
            AuthSucceededEvent ->
                launchCoroutine(event) { authSucceeded() }
                    .apply { enabled = false }
                    .launch()
            ObserveAuthEvent ->
                launchCoroutine(event) { observeAuth() }
                    .apply { enabled = false }
                    .launchWithSuccessHandler { dispatchEvent(CheckAuthEvent) }
        }
    }

    private suspend fun observeAuth() {
        interactor.keyStorage.isFingerprintSynced
            .buffer(Channel.CONFLATED)
            .map { dispatchEvent(CheckAuthEvent) }
            .collect()
    }

    private fun checkAuth() {
        val mediator = interactor.authMediator
        // Being blocked takes precedence over any local authentication.
        if (mediator.isBlocked) {
            navigate(AccountBlockedEvent)
            return
        }

        val internalMediator = interactor.internalAuthMediator
        if (internalMediator.isAuthLocalAvailable) {
            // Still locked out until the unlock time has passed.
            if (mediator.authUnlockTimestamp > System.currentTimeMillis()) {
                return
            }

            dispatchEvent(AuthSucceededEvent)
            return
        }

        // Reached only when the account is not blocked and local auth is unavailable.
        navigate(AuthRequiredEvent)
    }

    private suspend fun authSucceeded() {
        ObserveStateJob(this).run()
    }

    override fun handleGeneralEvent(event: GeneralEvent) {
        when (event) {
            is GeneralEvent.ProfileInfoEvent -> Unit
            else -> super.handleGeneralEvent(event)
        }
    }
}
