package app.auth.session

import app.rates2.MetaRepository
import app.base.BaseMediator
import com.jalronex.domain.mediators.AuthMediator
import contract.AuthSessionContract

/**
 * authMediator goes to the base and is also kept privately here.
 */
class AuthSessionProvider(
    private val authMediator: AuthMediator,
    serverStatusRepository: MetaRepository,
) : BaseMediator(
    authMediator = authMediator,
    serverStatusRepository = serverStatusRepository,
), AuthSessionContract
