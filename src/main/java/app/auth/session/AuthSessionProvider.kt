package app.auth.session

import app.rates2.MetaRepository
import app.base.BaseMediator
import com.jalronex.domain.mediators.AuthMediator
import app.auth.security.AuthSessionContract

/**
 * authMediator goes to the base, where it stays public.
 */
class AuthSessionProvider(
    authMediator: AuthMediator,
    serverStatusRepository: MetaRepository,
) : BaseMediator(
    authMediator = authMediator,
    serverStatusRepository = serverStatusRepository,
), AuthSessionContract
