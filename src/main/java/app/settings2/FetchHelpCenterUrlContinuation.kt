/*
 * Casts the view model's interactor to AgreementsUseCase and returns its consent mediator's help
 * center URL as Any.
 */
package app.settings2

import app.usecases.AgreementsUseCase

class FetchHelpCenterUrlContinuation(private val viewModel: SettingsViewModel) {
    suspend fun invoke(): Any {
        val interactor = viewModel.interactor as AgreementsUseCase
        return interactor.consentMediator.getHelpCenterUrl()
    }
}
