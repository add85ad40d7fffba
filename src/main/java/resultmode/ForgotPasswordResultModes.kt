package resultmode

/*
 * The result screen's modes the settings forgot-password flow (forgotpassword.ForgotPasswordFragment)
 * opens, under that flow's names: the modes ResultFragment shows.
 */

/** The new password was confirmed. */
typealias MobileAuthResultMode = app.events.OperationSucceeded

/** Too many liveness attempts: the identity document has to be uploaded through support. */
typealias UploadIdResultMode = app.events.KycVerification

/** The liveness check was denied for good. */
typealias PermanentlyDeniedResultMode = app.events.OperationFailed
