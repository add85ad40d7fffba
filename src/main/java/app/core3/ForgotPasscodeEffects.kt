package app.core3

import effects.UiEvent

/**
 * What PasscodeViewModel asks the forgot-passcode flow (AuthForgotPasscodeComponent) to show next.
 */
sealed interface ForgotPasscodeEffect : UiEvent

/** The password was verified: the flow shows the passcode creation step. */
data object BackAction : ForgotPasscodeEffect

/** A passcode was created: the flow moves to the repeat step. */
data object CallToActionClickListener : ForgotPasscodeEffect

/** The new passcode is set: the flow opens the result screen and then completes. */
data object NavigateBackAction : ForgotPasscodeEffect
