package app.auth.password

import com.jalronex.application.ui.base.events.BaseEvent
import app.analytics.AnalyticsTracker
import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.viewmodel5.LogoutViewModel
import app.viewmodel.requestWithEvent

class PasswordViewModel(
    dispatchers: AppDispatchers,
    analytics: AnalyticsTracker,
    state: BaseState
) : LogoutViewModel(dispatchers, analytics, state) {

    /**
     * Kept after PasswordEnteredEvent so OtpRequestEvent can re-check the same password. Stays
     * null until that event arrives.
     */
    var enteredPassword: String? = null

    /**
     * Used as an expression with no else branch, so every new PasswordFlowEvent subtype needs a
     * branch here.
     */
    override fun handleEvent(event: BaseEvent) = when (event as PasswordFlowEvent) {
        is StartFlowEvent -> {
            val request = requestWithEvent(
                e = event,
                block = { analytics.createPasswordSession() },
                7
            )
            // Progress is hidden here, as for PasswordCreatedEvent and OtpRequestEvent.
            request.enabled = false
            request.execute()
        }
        is NavigateBackEvent -> navigate(NavigateBackAction)
        is PasswordEnteredEvent -> {
            // Stored before the request so this check and later OTP requests read the same value.
            enteredPassword = event.password
            requestWithEvent(
                e = event,
                block = { analytics.checkPassword(enteredPassword) },
                7
            ).executeWithSuccess { navigate(PasswordCreateAction) }
        }
        is OtpResendClickedEvent -> {
            // Both outcomes go to the event's forwarders rather than showError.
            requestWithEvent(
                e = event,
                block = { analytics.requestOtp() },
                7
            ).executeWithError(
                { event.onOtpResent.forward(it) },
                { event.onError.forward(it) }
            )
        }
        is OtpEnteredEvent -> {
            // Errors return through event.onError rather than showError.
            requestWithEvent(
                e = event,
                block = { analytics.checkOtp(event.otpCode) },
                7
            ).executeWithError(
                { navigate(PasswordChangedAction) },
                { event.onError.forward(it) }
            )
        }
        is PasswordCreatedEvent -> {
            // The cache write runs before requestOtp, so if the write throws, no code is
            // requested.
            val request = requestWithEvent(
                e = event,
                block = {
                    analytics.saveNewPasswordToCache(event.password)
                    analytics.requestOtp()
                },
                7
            )
            request.enabled = false
            request.executeWithError(
                { navigate(OtpAction) },
                { showError(it) }
            )
        }
        is PasswordSetEvent -> {
            requestWithEvent(
                e = event,
                block = { analytics.setPassword() },
                7
            ).executeWithError(
                { navigate(PasswordChangedAction) },
                { showError(it) }
            )
        }
        is CloseEvent -> navigate(CloseAction)
        is OtpRequestEvent -> {
            // Opens a fresh session and re-checks the entered password before asking for a new code.
            val request = requestWithEvent(
                e = event,
                block = {
                    analytics.createPasswordSession()
                    analytics.checkPassword(enteredPassword)
                    analytics.requestOtp()
                },
                3
            )
            request.enabled = false
            request.executeWithError(
                { navigate(OtpAction) },
                { showError(it) }
            )
        }
    }
}
