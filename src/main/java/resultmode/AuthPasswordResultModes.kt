package resultmode

/*
 * The result screen's modes the sign-in password step (app.auth.password2.AuthPasswordComponent)
 * opens, under that step's names: the modes ResultFragment shows.
 */

/** The password was set: then the main screen opens. */
typealias SuccessMode = app.events.OperationSucceeded

/** The account has to be confirmed first. */
typealias ConfirmationMode = app.events.ActionRequired

/** The liveness check failed; confirming it tries again. */
typealias VerificationFailedMode = app.events.OperationFailed
