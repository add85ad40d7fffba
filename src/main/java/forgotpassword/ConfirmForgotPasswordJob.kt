/*
 * Passes the new password and its repeat from the event to the mediator's reset confirmation.
 */
package forgotpassword

suspend fun ConfirmForgotPasswordJob(
    presenter: ForgotPasswordViewModel,
    event: PasswordChangedEvent,
) {
    presenter.authSession.passwordChangeMediator.forgotPasswordConfirm(
        event.password,
        event.repeatedPassword,
    )
}
