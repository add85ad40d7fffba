/*
 * Carries the repeated entry plus a callback into the entry screen.
 */
package app.passcode

data class PasscodeRepeatedEvent(val passcode: String, val onError: () -> Unit) : AuthPasscodeEvent
