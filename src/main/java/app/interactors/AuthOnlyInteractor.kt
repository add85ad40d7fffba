package app.interactors

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator

/**
 * The passcode screen's interactor: only what BaseMediator holds; the passcode is set through its
 * auth mediator.
 */
class AuthOnlyInteractor(
    authMediator: AuthMediator,
    serverStatusRepository: MetaRepository
) : BaseMediator(authMediator, serverStatusRepository)
