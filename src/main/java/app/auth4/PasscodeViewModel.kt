/*
 * Turns auth UI events into state updates, navigation actions and interactor requests. A digit key
 * updates the passcode in state and, once the validation manager accepts it, emits an
 * AuthPasscodeEvent, whose branch runs the local authentication request with AuthRetryCallback
 * handlers. Other branches register a Firebase token, mirror the biometrics setting into state,
 * authorize biometrics, log out or pass fiat wallet actions to the interactor. formatTime turns a
 * count of seconds into minutes and seconds.
 */
package app.auth4

import app.viewmodel5.AuthViewModel
import app.viewmodel5.handleRequest
import app.dispatchers.AppDispatchers
import app.analytics.AnalyticsTracker
import app.state.BaseState
import passcode.PasscodeNone
import passcode.PasscodeNumber
import passcode.PasscodeUnknown
import app.ui.StateReducer
import updaters.StateUpdater
import kotlinx.coroutines.Job
import java.util.Locale

class PasscodeViewModel(
    dispatchers: AppDispatchers,
    analytics: AnalyticsTracker,
    stateHolder: BaseState
) : AuthViewModel(dispatchers, analytics, stateHolder) {

    private var timerJob: Job? = null

    override fun handleEvent(event: AuthUiEvent) {
        when (event) {
            is KeyboardClickedEvent -> {
                when (event.action) {
                    is PasscodeNone -> {
                        updateState(StateUpdater(25))
                    }

                    is PasscodeUnknown -> {
                        // Passes true here, whereas the ConsentEvent branch passes false.
                        sendAction(AuthNavEvent.ShowBiometrics(true))
                    }

                    is PasscodeNumber -> {
                        // State is updated first so the passcode read next already holds the new
                        // digit; a passcode that fails validation only changes state.
                        updateState(PasscodeStateReducer(event.action, 1))
                        val passcode = (state.value as AuthLocalState).passcode
                        val validationResult = interactor.validationManager.validatePasscode(passcode)
                        if (validationResult.isValid()) {
                            emitEvent(AuthPasscodeEvent(passcode))
                        }
                    }
                }
            }

            is AuthPasscodeEvent -> {
                // Success and error get AuthRetryCallback instances of different kinds, 0 and 1,
                // while InitialState below shares one kind-2 instance for both.
                handleRequest(
                    this,
                    event,
                    LocalAuthCoroutine(this, event)
                ).executeWith(
                    onSuccess = AuthRetryCallback(this, 0),
                    onError = AuthRetryCallback(this, 1)
                )
            }

            is StakingHolder -> {
                handleRequest(this, event, GeofencingCheckCoroutine(this)).execute()
            }

            is InitialState -> {
                val retryCallback = AuthRetryCallback(this, 2)
                handleRequest(
                    this,
                    event,
                    {
                        interactor.registerFirebaseToken()
                    }
                ).executeWith(
                    retryCallback, retryCallback
                )
            }

            is ConsentEvent -> {
                val isAuthenticated = interactor.authMediator.biometricsEnabled
                // The biometrics setting is copied into state, and when it is on, the prompt is
                // requested without waiting for a key press.
                updateState(StateReducer(isAuthenticated, 16))
                if (isAuthenticated) {
                    sendAction(AuthNavEvent.ShowBiometrics(false))
                }
            }

            is BiometricsEnableEvent -> {
                handleRequest(
                    this,
                    event,
                    {
                        interactor.authMediator.authorizeLocalBiometry()
                    }
                ).executeThen(
                    action = BoundLambda(0, this, event)
                )
            }

            is LogoutEvent -> {
                handleRequest(this, event, LocalLogoutCoroutine(this)).execute()
            }

            is CurrencyRepository -> {
                // Nothing is forwarded when event.a is null; the CardItem branch works the same
                // with its own updater.
                event.a?.let { interactor.emitFiatWalletAction(StateUpdater(26), it) }
            }

            is CardItem -> {
                event.a?.let { interactor.emitFiatWalletAction(StateUpdater(27), it) }
            }
        }
    }

    companion object {
        /**
         * Zero gives null; otherwise minutes and seconds are zero-padded, so 125 becomes 02:05 and
         * 6000 becomes 100:00.
         */
        fun formatTime(seconds: Int): String? = if (seconds != 0) {
            String.format(
                Locale.getDefault(),
                "%02d:%02d",
                *arrayOf(seconds / 60, seconds % 60)
            )
        } else null
    }
}
