package result

import app.events.OperationSucceeded
import app.events.ResultMode

/** The result screen after the passcode was changed: the success screen, as a passcode reset's (`ResultParam.ResetPasscode`). */
val PasscodeChangedResult: ResultMode get() = OperationSucceeded
