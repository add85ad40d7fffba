/*
 * Asks the view model again for a liveness token on refresh.
 */
package forgotpassword

suspend fun ForgotPasswordRefreshJob(
    presenter: ForgotPasswordViewModel,
) {
    presenter.requestLivenessToken()
}
