/*
 * Delegates logout to the account service, and the cast throws unless the interactor is a
 * BaseMediator.
 */
package app.viewmodel5

import app.base.BaseMediator

suspend fun logoutAction(viewModel: BaseViewModel) {
    (viewModel.interactor as BaseMediator).accountService.logout()
}
