/*
 * Reads the email from the profile mediator and stores it in ForgotPasswordOtpState, turning null
 * into an empty string.
 */
package app.auth.otp

import app.auth.session.PasswordChangeViewModel

internal suspend fun OtpViewModel.loadEmail() {
    val email = (interactor as PasswordChangeViewModel).profileMediator.getEmail()
    updateState { (it as ForgotPasswordOtpState).copy(email = email.orEmpty()) }
}
