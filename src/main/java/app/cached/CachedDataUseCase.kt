package app.cached

import app.base.BaseMediator
import app.rates2.MetaRepository
import app.storage.CacheStore
import com.jalronex.domain.mediators.AuthMediator

/** app.suspend.ServiceFactory case 24: a use case over the cached data. */
class CachedDataUseCase(
    val cacheStore: CacheStore,
    authMediator: AuthMediator,
    serverStatusRepository: MetaRepository,
) : BaseMediator(authMediator, serverStatusRepository)
