package app.core3

/**
 * Represents an event indicating that a passcode has been created.
 *
 * @property passcode The newly created passcode.
 */
data class PasscodeCreatedEvent(val passcode: String) : CoreActionEvent
