package app.auth.password2

import android.app.Activity
import app.auth2.AuthStatusViewModel
import app.dispatchers.AppDispatchers
import app.error3.InvalidInviteException
import app.keyboard.StringResource
import app.password.AuthState
import app.password.AuthStatus
import app.state.BaseState
import app.viewmodel5.BaseDecomposeViewModel
import app.viewmodel5.BaseDecomposeViewModel.Companion.handleRequest
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.enums.session.SessionState

/**
 * The sign-in password step's view model (AuthPasswordComponent's): the session's state decides
 * whether the password is entered or created; a forgotten password is reset after the code dialog
 * and the liveness check, then a new one is created. What the step shows next goes to the component
 * as [AuthPasswordEffect]s.
 */
class AuthPasswordViewModel(
    dispatchers: AppDispatchers,
    interactor: Any,
    state: BaseState,
) : BaseDecomposeViewModel(dispatchers, interactor as AuthStatusViewModel, state) {

    private val authInteractor: AuthStatusViewModel
        get() = interactor as AuthStatusViewModel

    /** The code dialog was opened for the reset: the next ForgotPassword (its finish) starts it. */
    private var isCodeRequested = false

    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is AuthPasswordAction.Init -> onInit(event.sessionState)
            // A wrong password (ErrorInterceptor's InvalidInviteException for INCORRECT_PASSWORD) shows on the entry, with
            // no common message; any other failure is handled as the other requests' are.
            is AuthPasswordAction.EnterPassword -> handleRequest(this, event, { authInteractor.authMediator.checkPassword(event.password) }, forceHandleDownstream = false)
                .launch({ AuthPasswordEffect.OpenMain.sendAction() }) { error ->
                    if (error is InvalidInviteException) AuthPasswordEffect.ShowPasswordError.sendAction()
                    else { handleError(error, event, true, emptyList()); AuthPasswordEffect.ShowError(error).sendAction() }
                }
            is AuthPasswordAction.CreatePassword -> request(event, {
                authInteractor.authMediator.createPassword(
                    event.password,
                    event.passwordRepeat,
                    event.requestCode,
                    event.resultCode,
                    event.organizationId,
                    event.walletId,
                )
            }) {
                AuthPasswordEffect.ShowSuccessResult.sendAction()
            }
            is AuthPasswordAction.ForgotPassword -> {
                if (isCodeRequested) {
                    // Back from the code dialog: the reset starts with the liveness check.
                    isCodeRequested = false
                    request(event, { authInteractor.authMediator.forgotPassword() }) { startLiveness(event) }
                } else {
                    AuthPasswordEffect.ShowInfoDialog.sendAction()
                }
            }
            is AuthPasswordAction.ResetPassword -> {
                isCodeRequested = true
                AuthPasswordEffect.ShowOtpDialog.sendAction()
            }
            is AuthPasswordAction.SumsubResult -> {
                // The token is used up by every result of the check.
                authInteractor.authMediator.clearForgotPasswordToken()
                when (event.resultCode) {
                    Activity.RESULT_OK -> openCreatePassword(AuthStatus.AUTH_FORGOT)
                    // The check asked to be finished elsewhere: the sign-in starts over.
                    3 -> AuthPasswordEffect.ReturnToStart.sendAction()
                }
            }
            // The failed check is tried again.
            is AuthPasswordAction.ResultConfirmed -> startLiveness(event)
        }
    }

    private fun onInit(sessionState: SessionState) {
        when (sessionState) {
            SessionState.PASSWORD_CREATE -> openCreatePassword(AuthStatus.CREATE)
            SessionState.FORGOT_PASSWORD -> openCreatePassword(AuthStatus.AUTH_FORGOT)
            SessionState.KYC_CONFIRMATION_REQUIRED -> AuthPasswordEffect.ShowConfirmationResult.sendAction()
            else -> {
                updateState { (it as AuthPasswordState).copy(isBackVisible = true, title = StringResource(R.string.password_enter_title)) }
                AuthPasswordEffect.OpenPasswordInfo.sendAction()
            }
        }
    }

    private fun openCreatePassword(status: AuthStatus) {
        updateState { (it as AuthPasswordState).copy(isBackVisible = true, title = StringResource(R.string.title_create_files_password)) }
        AuthPasswordEffect.OpenCreatePassword(NewPassword(status)).sendAction()
    }

    /** Asks for a liveness token and starts the check with it; with none, support is offered. */
    private fun startLiveness(event: BaseEvent) {
        request(event, { authInteractor.authMediator.getForgotPasswordToken()?.token }) { token ->
            if (token is String) AuthPasswordEffect.OpenSumsub(token).sendAction() else AuthPasswordEffect.ShowActionDialog.sendAction()
        }
    }

    /** Runs [block] for [event]; its result goes to [onSuccess], a failure to the step's error. */
    private fun request(event: BaseEvent, block: suspend () -> Any?, onSuccess: (Any?) -> Unit) {
        handleRequest(this, event, { block() })
            .launch(onSuccess) { error -> AuthPasswordEffect.ShowError(error).sendAction() }
    }

    /** The new password's scenario, with no old password. */
    private data class NewPassword(private val scenario: AuthStatus) : AuthState {
        override fun getLabel(): String = ""

        override fun getStatus(): AuthStatus = scenario
    }
}
