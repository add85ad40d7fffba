/*
 * Sent with the first passcode entry, before the repeat step.
 */
package app.passcode

data class PasscodeCreatedEvent(val passcode: String) : AuthPasscodeEvent
