/*
 * Runs the passcode change steps: it verifies the current passcode, accepts a new one that differs
 * from it, then checks the repetition before saving it through AuthSession. Progress is reported
 * as navigation actions that the fragment turns into the next screen. Failures are reported as a
 * MessageEffect plus the event's onError callback. savedPasscode and newPasscode carry state
 * between steps, so events are expected in the order entered, created, repeated.
 */
package app.passcode2

import app.analytics.AnalyticsTracker
import app.auth.session.AuthSession
import app.error2.ConfigurationError
import app.error2.NetworkError
import app.viewmodel5.BaseViewModel
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.BaseEvent
import effects.MessageEffect
import app.state.BaseState

class PasscodeViewModel(
    tracker: AnalyticsTracker,
    uiState: BaseState,
) : BaseViewModel(
    tracker,
    uiState,
) {

    /**
     * The verified current passcode; a new passcode equal to it is rejected.
     */
    private var savedPasscode: String? = null
    /**
     * Candidate awaiting repetition; it stays null until a created event is accepted, so a
     * repeated event before that always mismatches.
     */
    internal var newPasscode: String? = null

    override fun onEvent(event: BaseEvent) {
        // Any event that is not a ScreenEvent2 throws ClassCastException here.
        when (val state = event as ScreenEvent2) {
            is PasscodeEnteredEvent -> {
                launchCoroutine(state) {
                    (interactor as AuthSession).verifyPasscode(state.passcode)()
                }.launchWithErrorHandler(
                    {
                        savedPasscode = state.passcode
                        navigate(ShowPasscodeSaveSuccessAction)
                    },
                    {
                        // Only network and configuration errors are reported; other failures get
                        // neither the message nor the onError call.
                        when (it) {
                            is NetworkError, is ConfigurationError -> {
                                emitEffect(MessageEffect(R.string.error_message_save_passcode))
                                state.onError.invoke()
                            }
                        }
                    },
                )
            }

            is PasscodeCreatedEvent -> {
                // savedPasscode stays null until verification succeeds, and a passcode never
                // equals null, so until then every new passcode is accepted.
                if (state.passcode == savedPasscode) {
                    emitEffect(MessageEffect(R.string.passcode_same_error))
                    state.onError.invoke()
                } else {
                    newPasscode = state.passcode
                    navigate(ShowPasscodeRepeatInputAction)
                }
            }

            is PasscodeRepeatedEvent -> {
                // Typing 1234 and then 1243 fails here, while 1234 twice goes on to save it.
                if (newPasscode == state.passcode) {
                    launchCoroutine(state) {
                        (interactor as AuthSession).setPasscode(state.passcode)()
                    }.launchWithSuccessHandler {
                        navigate(NavUp)
                    }
                } else {
                    emitEffect(MessageEffect(R.string.passcode_mismatch_error))
                    state.onError.invoke()
                }
            }
        }
    }
}
