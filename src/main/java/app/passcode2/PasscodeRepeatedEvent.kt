/*
 * Event carrying the repeated new passcode and a callback run when it does not match.
 */
package app.passcode2

import passcode.ShowDialogAction

data class PasscodeRepeatedEvent(val passcode: String, val onError: () -> Unit) : ScreenEvent2
