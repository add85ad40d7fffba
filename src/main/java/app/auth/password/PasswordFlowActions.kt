package app.auth.password

import effects.UiEvent

/** Where PasswordViewModel sends the change-password screen. */
sealed interface PasswordFlowAction : UiEvent

/** Back to the previous step. */
object NavigateBackAction : PasswordFlowAction

/** The current password is right: on to the new one. */
object PasswordCreateAction : PasswordFlowAction

/** The password was changed. */
object PasswordChangedAction : PasswordFlowAction

/** On to the code step. */
object OtpAction : PasswordFlowAction

/** Leaves the flow. */
object CloseAction : PasswordFlowAction
