package app.interactors

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator

/**
 * The welcome screen's interactor: only what BaseMediator holds; the screen clears the stored
 * auth preferences through its auth mediator.
 */
class AuthBoundInteractor(
    authMediator: AuthMediator,
    serverStatusRepository: MetaRepository
) : BaseMediator(authMediator, serverStatusRepository)
