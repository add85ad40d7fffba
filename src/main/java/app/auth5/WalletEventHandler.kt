package app.auth5

import app.dispatchers.AppDispatchers
import app.interactors.AuthenticatedMediator
import app.viewmodel5.BaseDecomposeViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import effects.AuthWelcomeEvent
import app.base.BaseMediator
import com.jalronex.domain.entities.data.phone.AuthSourceData
import kotlinx.coroutines.launch

/**
 * The sign-in start's view model (AuthStartV2Component): it moves the step stack on the steps'
 * events and shows how far the sign-in has got.
 * - the start registered (BackEvent3): the e-mail step's progress;
 * - an e-mail was entered (from the e-mail step, or preset): the code step opens (StartOtp) with
 *   the same four values;
 * - back from a step: the stack goes back one step, to the e-mail step's progress;
 * - the e-mail step closes: the sign-in is left for the welcome screen.
 */
class WalletEventHandler(
    dispatchers: AppDispatchers,
    interactor: AuthenticatedMediator,
    initialState: AuthStartV2State,
) : BaseDecomposeViewModel(dispatchers, interactor, initialState) {

    override fun handleEvent(event: BaseEvent) {
        when (event as AuthStartEvent) {
            is BackEvent3 -> showProgress(EMAIL_STEP_PROGRESS)
            is EmailEnteredEvent -> {
                val entered = event as EmailEnteredEvent
                showProgress(CODE_STEP_PROGRESS)
                sendAction(StartOtp(entered.email, entered.referralCode, entered.isSessionCreated, entered.sessionLimitRetryAt))
            }
            is BackEvent -> {
                showProgress(EMAIL_STEP_PROGRESS)
                sendAction(NavigateBackAction)
            }
            is CloseEvent -> sendEffect(AuthWelcomeEvent)
            // The sign-in's session is open (its code was sent): the code step of the e-mail it began with.
            is OtpLinkEvent -> scope.launch {
                val source = (interactor as BaseMediator).authMediator.getAuthSourceData() as? AuthSourceData.ByEmail
                showProgress(CODE_STEP_PROGRESS)
                sendAction(StartOtp(source?.email.orEmpty(), source?.referralCode, true, 0))
            }
            else -> Unit
        }
    }

    private fun showProgress(progress: Float) {
        updateState { AuthStartV2State(progress, (it as AuthStartV2State).isLoading) }
    }

    private companion object {
        /** The e-mail step, the first of the sign-in's four (e-mail, code, password, passcode). */
        const val EMAIL_STEP_PROGRESS = 0.25f
        const val CODE_STEP_PROGRESS = 0.5f
    }
}
