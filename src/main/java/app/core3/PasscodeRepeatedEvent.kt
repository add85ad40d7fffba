package app.core3

/**
 * Represents an event where a passcode has been repeated.
 *
 * @property passcode The repeated passcode.
 * @property onError Callback to run when the repeated passcode is rejected.
 */
data class PasscodeRepeatedEvent(val passcode: String, val onError: () -> Unit) : CoreActionEvent
