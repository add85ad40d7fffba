/*
 * Routes the flow on the mediator's KYC status: finished KYC goes on to the verification check,
 * unstarted KYC shows a dialog, and a clarification request goes to settings.
 */
package forgotpassword

import com.jalronex.domain.enums.auth.AuthKycStatus

suspend fun CheckKycStatusJob(
    presenter: ForgotPasswordViewModel,
) {
    when(presenter.authSession.passwordChangeMediator.authKycStatus) {
        AuthKycStatus.KYC_DONE -> {
            presenter.checkVerificationStatus()
        }
        AuthKycStatus.KYC_NOT_STARTED -> {
            presenter.emitEvent(ShowDialogEffect)
        }
        AuthKycStatus.KYC_NEED_CLARIFICATION -> {
            presenter.emitEvent(NavigateToSettingsEffect)
        }
    }
}
