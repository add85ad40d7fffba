package flow

import app.ui.result.AuthState

/** Restarts the sign-in at its start step, with no code (AuthActivity.submitWithoutCode). */
object SubmitWithoutCodeState : AuthState

/** Restarts the sign-in at its start step with the code of an e-mail verification link (AuthActivity.submitOtp). */
object SubmitOtpState : AuthState

/** Sign-in done: the main screen replaces the auth task. */
object NavigateToMainState : AuthState

/** Sign-in confirmed for a caller that waits for the result: RESULT_OK, then finish. */
object FinishState : AuthState

/** Goes back one step in the auth screen's stack. */
object ClearStackState : AuthState
