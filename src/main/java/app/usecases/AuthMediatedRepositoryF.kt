package app.usecases

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator

/**
 * The settings screen's interactor: only what BaseMediator holds.
 */
class AuthMediatedRepositoryF(
    authMediator: AuthMediator,
    serverStatusRepository: MetaRepository
) : BaseMediator(authMediator, serverStatusRepository)
