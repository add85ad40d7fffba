/*
 * Delegates to the account service's clearUserData, so the interactor must be a BaseMediator.
 */
package app.viewmodel5

import app.base.BaseMediator

suspend fun clearUserDataAction(viewModel: BaseViewModel) {
    (viewModel.interactor as BaseMediator).accountService.clearUserData()
}
