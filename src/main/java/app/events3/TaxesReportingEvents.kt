package app.events3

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
