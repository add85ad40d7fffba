package app.challenge

import app.base.BaseMediator
import app.rates2.MetaRepository
import app.storage.CacheStore
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ChallengeMediator

/**
 * Auth and server status go to BaseMediator; the challenge mediator is kept private to this class,
 * and CacheStore calls are forwarded to cacheStore.
 */
class ChallengeStep(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    private val challengeMediator: ChallengeMediator,
    cacheStore: CacheStore
) : BaseMediator(authMediator, serverStatusRepository), CacheStore by cacheStore
