/*
 * Submits an entered email through a background job and, on success, blocks the account, applies a
 * state mapping and emits the email effect. A separate EmailCollectedEvent either blocks the
 * account, sets the blocked-password message and navigates to the blocked screen, or just
 * navigates back.
 */
package app.email

import app.base.BaseMediator as EmailCollectionInteractor
import app.mediator.SendQuariRiaJob
import pelvaVex.SuspendWrapper
import app.viewmodel5.LogoutViewModel
import app.mediator.AuthUseCase
import app.fiat.lambda.ScreenActionMapper
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.BaseEvent

class EmailPresenter(override val interactor: EmailCollectionInteractor, state: EmailViewState) :
    LogoutViewModel(interactor, state) {

    override fun handleEvent(event: BaseEvent) {
        when (val screenEvent = event as ScreenEvent2) {
            is EmailEnteredEvent -> doSubmission(screenEvent)
            is EmailCollectedEvent -> if (screenEvent.isEmailCollected) {
                interactor.authMediator.setIsBlocked(true)
                updateState { (it as EmailViewState).copy(blockedPasswordError = R.string.BlockedScreen_PasswordErrors_YourAccountHasBeenBlocked) }
                emitUiEvent(NavigateToBlockedTnFragment2)
            } else {
                emitUiEvent(BackAction)
            }
        }
    }

    private fun doSubmission(event: EmailEnteredEvent) {
        val suspendWrapper = SuspendWrapper { app.mediator.SendQuariRiaJob(interactor, event.email).run() }
        val deferred = launchWrapped<EmailCollectedEvent>(event, suspendWrapper)
        deferred.launchWithSuccessHandler {
            // The email is collected: the profile is blocked until it is confirmed.
            interactor.authMediator.setIsBlocked(true)
            updateState(ScreenActionMapper(25))
            emitUiEvent(EmailEffect)
        }
    }

    /** Launches the wrapped request for [event] (the screen's launch form of launchCoroutine). */
    private fun <T> launchWrapped(event: BaseEvent, wrapper: SuspendWrapper) = launchCoroutine(event, wrapper.request)
}
