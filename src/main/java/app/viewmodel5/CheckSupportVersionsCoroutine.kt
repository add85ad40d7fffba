/*
 * Checks through the auth mediator whether the fixed app version is supported.
 */
package app.viewmodel5

import app.base.BaseMediator

suspend fun BaseDecomposeViewModel.checkSupportVersions() =
        (interactor as BaseMediator).internalAuthMediator.checkSupportVersions("2.28.1")
