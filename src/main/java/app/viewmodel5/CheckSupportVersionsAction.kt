/*
 * Returns the auth mediator's checkSupportVersions result for a hard-coded version string.
 */
package app.viewmodel5

import app.base.BaseMediator

suspend fun checkSupportVersionsAction(viewModel: BaseViewModel): Any? {
    return (viewModel.interactor as BaseMediator).internalAuthMediator
        .checkSupportVersions("2.28.1")
}
