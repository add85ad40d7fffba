/*
 * Starts a password session through the password-change mediator, after casting the selector's
 * passwordChange to the toggle view model.
 */
package app.auth.password

import app.auth.session.PasswordChangeWithToggleViewModel

suspend fun ClassSelector.PasswordSessionCoroutine() {
    val passwordChangeViewModel = passwordChange as PasswordChangeWithToggleViewModel
    passwordChangeViewModel.passwordChangeMediator.createPasswordSession()
}
