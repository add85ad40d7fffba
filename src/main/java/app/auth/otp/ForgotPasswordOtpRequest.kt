/*
 * Asks the password change mediator for a forgot-password OTP and returns its data unchanged,
 * which may be null.
 */
package app.auth.otp

import app.auth.session.PasswordChangeViewModel
import com.jalronex.domain.entities.data.password.ForgotPasswordOtpData

internal suspend fun OtpViewModel.sendForgotPasswordOtp(): ForgotPasswordOtpData? {
    return (interactor as PasswordChangeViewModel).passwordChangeMediator.forgotPasswordOtp()
}
