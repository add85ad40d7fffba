package app.viewmodel5

import app.mediator.BaseMediator

/**
 * Throws ClassCastException when the interactor is not a BaseMediator.
 */
suspend fun clearUserDataAction(viewModel: BaseViewModel) {
    (viewModel.interactor as BaseMediator).accountService.clearUserData()
}
