package app.flow4

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import app.storage.CacheStore
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.RateMediator

/** ObjectFactory case 13: a use case over the cache, the currencies and the rates. */
class WalletMediator2(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val cacheStore: CacheStore,
    val currencyMediator: CurrencyMediator,
    val rateMediator: RateMediator,
) : BaseMediator(authMediator, serverStatusRepository)
