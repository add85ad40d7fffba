/*
 * Drives the local passcode sign-in. Digits build up the passcode in AuthLocalState, and once the
 * validation manager accepts it, the passcode is authorized. A success runs through the optional
 * one-time biometrics offer, then InitialState (token registration), then StakingHolder
 * (geofencing check), which navigates ConfirmCoroutine for the component to finish. A rejected
 * passcode counts attempts and, from the fourth, starts a doubling lockout countdown. A network
 * error shows a message and logs out five seconds later.
 */
package app.auth4

import com.jalronex.application.ui.base.events.BaseEvent
import app.analytics.AnalyticsTracker
import app.error2.ConfigurationError
import app.error2.NetworkError
import app.interactors.AuthInteractor
import passcode.PasscodeNone
import passcode.PasscodeNumber
import passcode.PasscodeUnknown
import app.state.BaseState
import app.viewmodel5.LogoutViewModel
import app.viewmodel5.requestWithEvent
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.GeneralEvent
import effects.MessageEffect
import java.util.Locale
import kotlin.math.pow
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AuthLocalPresenter(
    analyticsTracker: AnalyticsTracker,
    initialState: BaseState
) : LogoutViewModel(analyticsTracker, initialState) {

    /**
     * The running lockout ticker, kept so that a new lockout cancels the old one and two tickers
     * never write countDown at once.
     */
    private var countDownJob: Job? = null

    override val interactor: AuthInteractor
        get() = super.interactor as AuthInteractor

    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is KeyboardClickedEvent -> when (event.action) {
                is PasscodeNumber -> {
                    // Appends the tapped digit; the state is read back next so validation sees the
                    // updated passcode.
                    updateState { s -> (s as AuthLocalState).let { it.copy(passcode = it.passcode + event.action.value) } }

                    val passcode = (getState() as AuthLocalState).passcode
                    // Authorization starts as soon as the validator accepts the passcode, with no
                    // separate submit key.
                    if (interactor.validationManager.validatePasscode(passcode).isValid()) {
                        dispatchEvent(AuthPasscodeEvent(passcode))
                    }
                }

                is PasscodeNone -> updateState { s -> (s as AuthLocalState).let { it.copy(passcode = it.passcode.dropLast(1)) } }
                is PasscodeUnknown -> navigate(ShowBiometrics(true))
            }
            is AuthPasscodeEvent -> with(event) {
                launchCoroutine(event) { interactor.authMediator.authorizeLocal(passcode) }
                    .launchWithErrorHandler({
                        // The flag is cleared before navigating, so the biometrics dialog follows
                        // only the first successful passcode; later successes go straight to
                        // InitialState.
                        if (interactor.authMediator.biometricsFirstRequest) {
                            interactor.authMediator.biometricsFirstRequest = false
                            navigate(BackEvent)
                        } else {
                            dispatchEvent(InitialState)
                        }
                    }, { throwable ->
                        when (throwable) {
                            is ConfigurationError -> {
                                // With 3 earlier failures, newAttempts is 4 and the lockout is 2^0
                                // × 30 = 30 seconds; the fifth failure gives 60 and the sixth
                                // gives 120.
                                val attempts = (getState() as AuthLocalState).attempts
                                val newAttempts = attempts + 1
                                // From the fourth failed attempt on, the lockout starts at 30 seconds and doubles each time
                                val lockoutSeconds = if (newAttempts >= 4) {
                                    (2.0.pow(attempts - 3) * 30).toInt()
                                } else {
                                    0
                                }

                                updateState { s ->
                                    (s as AuthLocalState).copy(
                                        attempts = newAttempts,
                                        countDown = lockoutSeconds.toCountdown(),
                                        // The rejected digits go, so the passcode can be entered again.
                                        passcode = ""
                                    )
                                }

                                if (lockoutSeconds > 0) {
                                    countDownJob?.cancel()
                                    // Ticks once a second: a 30-second lockout shows 00:30, then
                                    // 00:29 and so on, until 0 turns countDown back to null.
                                    countDownJob = scope.launch {
                                        var timeRemaining = lockoutSeconds
                                        while (timeRemaining > 0) {
                                            delay(1.seconds)
                                            updateState { s -> (s as AuthLocalState).copy(countDown = (--timeRemaining).toCountdown()) }
                                        }
                                    }
                                }

                                emitEffect(MessageEffect(R.string.passcode_invalid_enter_again))
                            }

                            is NetworkError -> {
                                emitEffect(MessageEffect(R.string.service_error_try_again))
                                // Logs out five seconds after the error message, in the
                                // presenter's scope.
                                scope.launch {
                                    delay(5000)
                                    dispatchEvent(GeneralEvent.LogoutEvent)
                                }
                            }
                        }
                    })
            }

            is StakingHolder -> launchCoroutine(event) {
                // ConfirmCoroutine is navigated only after the geofencing check returns; a thrown
                // error ends the chain here.
                interactor.authMediator.checkAuthGeofencing()
                navigate(
                    ConfirmCoroutine
                )
            }.launch()

            is InitialState -> launchCoroutine(event) {
                // Success and failure both dispatch StakingHolder, so a failed token registration
                // does not block sign-in.
                interactor.registerFirebaseToken()
            }.launchWithErrorHandler({
                dispatchEvent(StakingHolder)
            }, {
                dispatchEvent(StakingHolder)
            })
            is ConsentEvent -> {
                // Read once per consent event; both the fingerprint key's visibility and the
                // automatic prompt follow it.
                val isBiometricsEnabled = interactor.authMediator.biometricsEnabled
                updateState { s -> (s as AuthLocalState).copy(isFingerprintVisible = isBiometricsEnabled) }
                if (isBiometricsEnabled) {
                    navigate(ShowBiometrics(false))
                }
            }
            is BiometricsEnableEvent -> launchCoroutine(event) {
                // Only success dispatches InitialState.
                interactor.authMediator.authorizeLocalBiometry()
            }.launchWithSuccessHandler { dispatchEvent(InitialState) }

            is ScreenStartedEvent -> requestWithEvent(event) { interactor.authMediator.localLogout() }.start()
            is RefreshFiatWalletEvent -> event.flag?.let { interactor.emitFiatWalletAction({}, it) }
            is ResetFiatWalletEvent -> event.flag?.let { interactor.emitFiatWalletAction({}, it) }
        }
    }

    companion object {
        /**
         * Formats seconds as minutes and seconds: 125 gives 02:05, and 0 gives null, so no
         * countdown is shown.
         */
        fun Int.toCountdown(): String? = when (this) {
            0 -> null
            else -> with(this) { String.format(Locale.getDefault(), "%02d:%02d", div(60), this % 60) }
        }
    }
}
