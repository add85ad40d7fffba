package app.events3

import app.keyboard.TextResolver
import app.state.BaseState
import app.ui2.ErrorType

/** The screen's close button. */
data object DismissAction : ScreenEvent2

/** The export button: the transactions report is requested by e-mail. */
data object BluetoothProbe : ScreenEvent2

/** The report was requested: a snack tells that it is on its way and the screen closes. */
data object BackAction : ActionEvent

/** Closes the screen. */
data object NavigateBackAction : ActionEvent

/** The report request failed: the result screen shows it. */
data object ButtonClickListenerFactory : ActionEvent

/** The taxes screen shows a fixed dialog: its state carries nothing of its own. */
data object InfoScreenState : BaseState()

/**
 * The host of the taxes screen (SettingsActivity, or a parent fragment): shows the screen's
 * messages as a snack.
 */
interface EffectSink {
    fun showSnack(message: TextResolver, type: ErrorType)
}
