/*
 * Event carrying the current passcode to verify and a callback run when verification reports an
 * error.
 */
package app.passcode2

import passcode.ShowDialogAction

data class PasscodeEnteredEvent(val passcode: String, val onError: () -> Unit) : ScreenEvent2
