package app.usecases

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator

/**
 * The payment method picker's interactor: only what BaseMediator holds.
 */
class AuthMediatedRepositoryL(
    authMediator: AuthMediator,
    serverStatusRepository: MetaRepository
) : BaseMediator(authMediator, serverStatusRepository)
