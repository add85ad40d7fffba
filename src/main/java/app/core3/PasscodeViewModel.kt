package app.core3

import app.analytics.AnalyticsTracker
import effects.MessageEffect
import app.viewmodel5.BaseDecomposeViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import app.dispatchers.AppDispatchers
import app.interactors.AuthOnlyInteractor as CoreInteractor
import app.state.BaseState

internal class PasscodeViewModel(
    dispatchers: AppDispatchers,
    analyticsManager: AnalyticsTracker,
    stateHolder: BaseState,
) : BaseDecomposeViewModel(
    dispatchers = dispatchers,
    interactor = analyticsManager,
    initState = stateHolder,
) {

    /**
     * Holds the first entry between the create and repeat steps. AuthForgotPasscodeComponent starts
     * it empty, and PasscodeCreatedEvent sets it.
     */
    var passcodeToSet: String? = null

    /**
     * A failed password check: the error goes through the view model's common handling (logout,
     * message), with no error type left to the caller.
     */
    private fun onError(error: Throwable) {
        handleError(error, null, false, emptyList())
    }

    override fun handleEvent(event: BaseEvent) {
        // Any event that is not a CoreActionEvent throws ClassCastException here.
        when (val event = event as CoreActionEvent) {
            is PasswordEnteredEvent -> {
                handleRequest(this, event, {
                    (interactor as CoreInteractor).authMediator.passcodeVerifyPassword(event.password)
                }).launchWithErrorHandler(
                    { sendAction(BackAction) },
                    { error -> onError(error) }
                )
            }

            is PasscodeCreatedEvent -> {
                // Overwrites any earlier entry, so a repeat is compared with the latest created
                // passcode.
                passcodeToSet = event.passcode
                sendAction(CallToActionClickListener)
            }

            is PasscodeRepeatedEvent -> {
                // Only a match with the stored first entry starts the request that sets the
                // passcode.
                if (event.passcode == passcodeToSet) {
                    handleRequest(this, event, { SetPasscodeCoroutine(this, event)() })
                        .apply { enabled = false }
                        .launchWithSuccessHandler { sendAction(NavigateBackAction) }
                } else {
                    // The repeated passcode does not match the one entered first
                    sendEffect(
                        MessageEffect(
                            textResId = 2131886169
                        )
                    )
                    // Besides showing the message, the event's own error callback is invoked.
                    event.onError()
                }
            }
        }
    }
}
