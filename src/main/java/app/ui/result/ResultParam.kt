package app.ui.result

import app.events.OperationFailed
import app.events.OperationSucceeded
import app.events.ResultMode

/** The result screen's modes the auth forgot-password step opens, under that step's names. */
object ResultParam {
    /** The passcode was reset. */
    val ResetPasscode: ResultMode get() = OperationSucceeded

    /** The reset was cancelled (support can help). */
    val ResetPasscodeCancelled: ResultMode get() = OperationFailed

    /** The liveness check failed; confirming tries again. */
    val VerificationFailed: ResultMode get() = OperationFailed
}
