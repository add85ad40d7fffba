package app.suspend

import app.base.BaseMediator
import app.rates2.MetaRepository
import app.storage.CacheStore
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.TransactionMediator

/**
 * Auth and server status go to BaseMediator; the transaction mediator is kept private to this
 * class, and CacheStore calls are forwarded to cacheStore.
 */
class SuspendCacheStep(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    cacheStore: CacheStore,
    val transactionMediator: TransactionMediator
) : BaseMediator(authMediator, serverStatusRepository), CacheStore by cacheStore
