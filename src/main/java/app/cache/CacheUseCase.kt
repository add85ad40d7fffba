package app.cache

import app.base.BaseMediator
import app.rates2.MetaRepository
import app.storage.CacheStore
import com.jalronex.domain.mediators.AuthMediator

/** app.suspend.ServiceFactory case 11: a use case over the cache. */
class CacheUseCase(
    val cacheStore: CacheStore,
    authMediator: AuthMediator,
    serverStatusRepository: MetaRepository,
) : BaseMediator(authMediator, serverStatusRepository)
