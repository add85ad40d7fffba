/*
 * Event carrying a newly typed passcode and a callback run when the view model rejects it.
 */
package app.passcode2

import passcode.ShowDialogAction

data class PasscodeCreatedEvent(val passcode: String, val onError: () -> Unit) : ScreenEvent2
