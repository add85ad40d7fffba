package app.consent2

import app.interactor.ConsentsInteractor
import app.usecases.ConsentUseCase

/**
 * The notification settings presenter over the graph's consent use case (the settings factories
 * hand one): its consent mediator, auth, server status and profile make the presenter's interactor.
 */
fun ConsentPresenter(useCase: ConsentUseCase): ConsentPresenter = ConsentPresenter(
    ConsentsInteractor(useCase.serverStatusRepository, useCase.internalAuthMediator, useCase.consentMediator, useCase.internalProfileMediator).apply {
        transactionOnHoldMediator = useCase.transactionOnHoldMediator
    }
)
