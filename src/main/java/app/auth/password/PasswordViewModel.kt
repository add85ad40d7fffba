/*
 * Drives a password change as a sequence of events: the current password is checked, a new one is
 * cached, a one-time code is requested and checked, and then the password is set. Each event runs
 * mediator calls through launchCoroutine and maps the outcome to a navigation action or to another
 * event. enteredPassword is state shared between events, and the OtpRequestEvent path reuses it.
 */
package app.auth.password

import com.jalronex.application.ui.base.events.BaseEvent
import app.analytics.AnalyticsTracker
import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.viewmodel5.LogoutViewModel
import app.auth.session.PasswordChangeViewModel

class PasswordViewModel(
    dispatchers: AppDispatchers,
    analytics: AnalyticsTracker,
    state: BaseState
) : LogoutViewModel(dispatchers, analytics, state) {

    /**
     * Set by PasswordEnteredEvent and read with !! by OtpRequestEvent, so that event must come
     * after a password was entered.
     */
    var enteredPassword: String? = null

    /** The password calls go to the interactor's mediator (the graph's session mediator, a PasswordChangeViewModel). */
    private val passwordMediator get() = (interactor as PasswordChangeViewModel).passwordChangeMediator

    override fun handleEvent(event: BaseEvent) {
        // Any event that is not a PasswordFlowEvent fails this cast with ClassCastException before
        // the when is reached.
        event as PasswordFlowEvent
        when (event) {
        is StartFlowEvent -> {
            val request = launchCoroutine(event) { passwordMediator.createPasswordSession() }
            request.enabled = false
            request.launch()
        }
        is NavigateBackEvent -> navigate(NavigateBackAction)
        is PasswordEnteredEvent -> {
            enteredPassword = event.password
            // The password is stored before launching so the same value can be checked again when
            // a new code is requested.
            launchCoroutine(event) { passwordMediator.checkPassword(enteredPassword!!) }.launchWithSuccessHandler { navigate(PasswordCreateAction) }
        }
        is OtpResendClickedEvent -> {
            launchCoroutine(event) { passwordMediator.requestOtp() }.launchWithErrorHandler(
                { event.onOtpResent(it) },
                { event.onError(it) }
            )
        }
        is OtpEnteredEvent -> {
            launchCoroutine(event) { passwordMediator.checkOtp(event.otpCode) }.launchWithErrorHandler(
                // The code is confirmed: the new password is set (PasswordSetEvent), which then leaves.
                { dispatchEvent(PasswordSetEvent) },
                { event.onError(it) }
            )
        }
        is PasswordCreatedEvent -> {
            val request = launchCoroutine(event) {
                    // The new password is cached before the code request, and setPassword later
                    // takes no argument, so the mediator holds it between these steps.
                    passwordMediator.saveNewPasswordToCache(event.password)
                    passwordMediator.requestOtp()
                }
            request.enabled = false
            request.launchWithErrorHandler(
                { navigate(OtpAction) },
                { handleError(it, event, false, emptyList()) }
            )
        }
        is PasswordSetEvent -> {
            launchCoroutine(event) { passwordMediator.setPassword() }.launchWithErrorHandler(
                { navigate(PasswordChangedAction) },
                { handleError(it, event, false, emptyList()) }
            )
        }
        is CloseEvent -> navigate(CloseAction)
        is OtpRequestEvent -> {
            // Opens a fresh session and re-checks the entered password before asking for a new code.
            val request = launchCoroutine(event) {
                    passwordMediator.createPasswordSession()
                    // These calls run in order inside one block (session, then password check,
                    // then code request), and an exception from an earlier call stops the later
                    // ones.
                    passwordMediator.checkPassword(enteredPassword!!)
                    passwordMediator.requestOtp()
                }
            request.enabled = false
            request.launchWithErrorHandler(
                { navigate(OtpAction) },
                { handleError(it, event, false, emptyList()) }
            )
        }
    }
    }
}
