package forgotpassword

import app.state.BaseState
import effects.UiEvent
import com.jalronex.application.ui.base.events.BaseEvent

/*
 * The auth forgot-password step's (ForgotPasswordComponent's) contract with its view model: the
 * events the step sends, the effects it handles (ForgotPasswordCallback and the step's jobs emit
 * them) and the step's state.
 */

/** The step's state: it holds nothing besides the steps. */
object ForgotPasswordState : BaseState()

/** The new password and its repetition. */
data class PasswordChangedEvent(val password: String, val repeatedPassword: String) : BaseEvent

/** Back from the code to the password entry. */
object ReturnToEnterPasswordEvent : BaseEvent

/** The failed liveness check is tried again. */
object RetryLivenessEvent : BaseEvent

/** The liveness check returned [resultCode]. */
data class ResultReceived(val resultCode: Int) : BaseEvent

/** What the step's view model asks the step to do. */
sealed interface ForgotPasswordEffect : UiEvent

/** The step goes back. */
object DismissEffect : ForgotPasswordEffect

/** The auth activity goes back past the step. */
object DismissEffectNew : ForgotPasswordEffect

/** The liveness check starts with [token]. */
data class LivenessTokenEffect(val token: String) : ForgotPasswordEffect

/** The identity check step opens. */
object ShowDialogEffect : ForgotPasswordEffect

/** The passcode was reset: the result screen. */
object OpenResultEffect : ForgotPasswordEffect

/** The reset was cancelled: the result screen, then support. */
object OpenResultCancelEffect : ForgotPasswordEffect

/** The user has to go to settings. */
object NavigateToSettingsEffect : ForgotPasswordEffect

/** Support opens. */
object OpenSupportEffect : ForgotPasswordEffect
