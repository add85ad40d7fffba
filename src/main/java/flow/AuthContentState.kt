package flow

/**
 * The bottom sheet that the auth screen shows over its current step: the forgotten-passcode sheet
 * or the reset-password sheet (AuthActivity.AuthContent).
 */
sealed interface AuthContentState

object ResetPasscodeState : AuthContentState

object ResetPasswordState : AuthContentState

/** No sheet over the current step. */
object NoSheetState : AuthContentState
