package app.auth.session

import app.rates2.MetaRepository
import app.base.BaseMediator
import com.jalronex.domain.mediators.AuthMediator

/**
 * authMediator stays public so the action classes can reach it through the session.
 */
class AuthSession(
    val authMediator: AuthMediator,
    serverStatusRepository: MetaRepository,
) : BaseMediator(
    authMediator = authMediator,
    serverStatusRepository = serverStatusRepository,
)
