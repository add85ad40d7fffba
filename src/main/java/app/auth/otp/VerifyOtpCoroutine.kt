/*
 * Passes the code from a VerifyOtpEvent to the password-change mediator's forgotPasswordOtpVerify,
 * casting the interactor to PasswordChangeViewModel first.
 */
package app.auth.otp

import app.auth.session.PasswordChangeViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.VerifyOtpCoroutine(
    viewModel: OtpViewModel,
    request: VerifyOtpEvent,
) {
    val interactor = viewModel.interactor as PasswordChangeViewModel
    interactor.passwordChangeMediator.forgotPasswordOtpVerify(request.otp)
}
