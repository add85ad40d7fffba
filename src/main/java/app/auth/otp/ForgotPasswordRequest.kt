/*
 * Triggers the forgot-password call on the password change mediator; nothing is returned.
 */
package app.auth.otp

import app.auth.session.PasswordChangeViewModel

internal suspend fun OtpViewModel.sendForgotPassword() {
    (interactor as PasswordChangeViewModel).passwordChangeMediator.forgotPassword()
}
