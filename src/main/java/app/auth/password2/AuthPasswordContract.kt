package app.auth.password2

import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.enums.session.SessionState
import effects.NavigationEvent
import effects.UiEvent

/** What the sign-in password step (AuthPasswordComponent) dispatches to its view model. */
sealed interface AuthPasswordAction : BaseEvent {
    /** The step starts for the session's state. */
    data class Init(val sessionState: SessionState, val isConfirmation: Boolean) : AuthPasswordAction

    /** The password screen's password. */
    data class EnterPassword(val password: String) : AuthPasswordAction

    /** The create-password screen's password, its repetition and the accepted documents' versions. */
    data class CreatePassword(
        val password: String,
        val passwordRepeat: String,
        val requestCode: Int?,
        val resultCode: Int?,
        val organizationId: Int?,
        val walletId: Int?,
    ) : AuthPasswordAction

    /** The password was forgotten (also sent once the code dialog is done). */
    data object ForgotPassword : AuthPasswordAction

    /** The password is to be reset. */
    data object ResetPassword : AuthPasswordAction

    /** The liveness check returned [resultCode]. */
    data class SumsubResult(val resultCode: Int) : AuthPasswordAction

    /** The failed-verification result was confirmed. */
    data object ResultConfirmed : AuthPasswordAction
}

/** What the sign-in password step's view model asks the step to do. */
sealed interface AuthPasswordEffect : UiEvent, NavigationEvent {
    data class ShowError(val throwable: Throwable) : AuthPasswordEffect

    /** The password entered was wrong (the backend's INCORRECT_PASSWORD): the entry says so. */
    data object ShowPasswordError : AuthPasswordEffect

    data object ShowInfoDialog : AuthPasswordEffect

    data object ShowActionDialog : AuthPasswordEffect

    data object ShowOtpDialog : AuthPasswordEffect

    data class OpenSumsub(val livenessCheckToken: String) : AuthPasswordEffect

    data object OpenMain : AuthPasswordEffect

    data object ReturnToStart : AuthPasswordEffect

    data class OpenCreatePassword(val args: app.password.AuthState) : AuthPasswordEffect

    data object OpenPasswordInfo : AuthPasswordEffect

    data object ShowSuccessResult : AuthPasswordEffect

    data object ShowConfirmationResult : AuthPasswordEffect
}
