/*
 * Turns AuthEvents into one-shot screen effects sent through emitEffect, and into the
 * bottomSheetState flow that picks the sheet shown over the current step. DataEvent must arrive
 * before any PasscodeCompletedEvent that is not from CONFIRMATION, because that path reads mode.
 * In any mode but INITIAL, a completed passcode starts a session and, once that succeeds,
 * dispatches FinishAuthEvent. That event loads the crypto state, checks euro product access and
 * then emits AuthCompleted. A password failure leads either to the welcome screen, or to a snack
 * bar followed by clearing the stack or restarting sign-in.
 */
package app.ui.result

import app.interactor.CheckVersionInteractor
import app.exceptions.AccessDeniedError
import app.exceptions.ApiError
import app.error3.NetworkError
import app.error3.ServerError
import app.error3.UnknownError
import app.exceptions.ValidationError
import app.interactors.AuthInteractor
import app.keyboard.ErrorText
import app.keyboard.StringResource
import app.viewmodel5.BaseViewModel
import app.ui.result.PasscodeSource as StakingTypeSwitchMap
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.application.ui.base.events.GeneralEvent
import flow.AuthContentState
import flow.NoSheetState
import flow.ResetPasscodeState
import flow.ResetPasswordState
import kotlinx.coroutines.flow.MutableStateFlow
import flow.ClearStackState as NavigateBackAction
import flow.FinishState as ChallengesEvent
import flow.NavigateToMainState as AuthCompleted
import flow.OpenSessionEvent as OfferHolder
import flow.SubmitWithoutCodeState as ProceedAuth

class AuthViewModel(
    override val interactor: CheckVersionInteractor,
    params: AuthViewModelArgs,
) : BaseViewModel(interactor, params) {

    /**
     * Set only by DataEvent; reading it earlier, as a non-confirmation PasscodeCompletedEvent
     * does, throws UninitializedPropertyAccessException.
     */
    lateinit var mode: SessionMode

    /** The sign-in screen's actions go to AuthActivity.handleState, as its UiEvents. */
    private fun emitEffect(effect: AuthState) = emitUiEvent(effect)

    /** The sheet that AuthActivity shows over the current step; NoSheetState when none. */
    val bottomSheetState = MutableStateFlow<AuthContentState>(NoSheetState)

    override fun handleEvent(event: BaseEvent) {
        // The cast throws ClassCastException for any BaseEvent that is not an AuthEvent.
        when (val e = event as AuthEvent) {
            is DataEvent -> {
                mode = e.mode
            }

            is AuthStartEvent -> {
                // An empty code restarts sign-in without one; a non-empty code goes on to OTP
                // submission.
                emitEffect(if (e.otpCode.isEmpty()) ProceedAuth else flow.SubmitOtpState)
            }

            is OfferHolder -> {
                // Launched with no success handler, so nothing here reacts to the balance reload's
                // outcome.
                launchCoroutine(e) {
                    interactor.reloadBalance()
                }.also {
                    it.setEnabled(false)
                }.launch()
            }

            is PasscodeCompletedEvent -> {
                val type = e.type
                // A confirmation passcode finishes the screen in any mode and returns before mode
                // is read.
                if (type == StakingTypeSwitchMap.CONFIRMATION) {
                    emitEffect(ChallengesEvent)
                    return
                }
                // INITIAL mode also just finishes; every other mode fetches rates and starts a
                // session.
                when (mode) {
                    SessionMode.INITIAL -> {
                        emitEffect(ChallengesEvent)
                    }

                    else -> {
                        launchCoroutine(e) {
                            interactor.rateMediator.get()
                        }.also {
                            it.setEnabled(false)
                        }.launch()
                        // Only a successful startSession leads on to FinishAuthEvent; a failed one
                        // stops the sign-in here.
                        launchCoroutine(e) {
                            interactor.startSession()
                        }.launchWithSuccessHandler {
                            dispatchEvent(FinishAuthEvent)
                        }
                    }
                }
            }

            is FinishAuthEvent -> {
                launchCoroutine(e) {
                    interactor.loadCryptoState()
                }.launchWithSuccessHandler {
                    // Runs only after loadCryptoState succeeds, and always before AuthCompleted is
                    // emitted.
                    interactor.checkEuroProductsAccess()
                    emitEffect(AuthCompleted)
                }
            }

            is PasswordFailedEvent -> {
                // Throwables of any other type match no branch and emit nothing.
                when (val throwable = e.throwable) {
                    is NetworkError -> {
                        emitEffect(
                            StartAuthWelcome(
                                errorText = StringResource(R.string.uiimages_snackerror),
                            )
                        )
                    }

                    is ApiError, is ValidationError, is AccessDeniedError, is ServerError, is UnknownError -> {
                        emitEffect(
                            SnackBar(
                                text = ErrorText(throwable.message ?: ""),
                            )
                        )
                        emitEffect(
                            if ((throwable is UnknownError || throwable is ServerError) && e.activeConfig is AuthPassword) {
                                NavigateBackAction
                            } else {
                                ProceedAuth
                            }
                        )
                    }
                }
            }

            // The sheets over the steps: the forgotten passcode's help, the password reset's, none.
            is HelpEvent -> {
                bottomSheetState.value = ResetPasscodeState
            }

            is ExitEvent -> {
                bottomSheetState.value = ResetPasswordState
            }

            is InitialState -> {
                bottomSheetState.value = NoSheetState
            }

        }
    }

    override fun handleGeneralEvent(event: GeneralEvent) {
        // Profile info events are dropped here; every other general event goes on to the base
        // handling.
        if (event is GeneralEvent.ProfileInfoEvent) return
        super.handleGeneralEvent(event)
    }
}
