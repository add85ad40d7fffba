/*
 * Starts the flow by asking the view model for a liveness token.
 */
package forgotpassword

suspend fun ForgotPasswordInitJob(
    presenter: ForgotPasswordViewModel,
) {
    presenter.requestLivenessToken()
}
