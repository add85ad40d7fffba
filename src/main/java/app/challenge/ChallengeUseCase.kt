package app.challenge

import app.base.BaseMediator
import app.rates2.MetaRepository
import app.storage.CacheStore
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ChallengeMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.RateMediator

/** app.interactors.MediatorFactory kind 4: a use case over the challenges, the fiat wallets and the rates. */
class ChallengeUseCase(
    val cacheStore: CacheStore,
    val challengeMediator: ChallengeMediator,
    val fiatWalletMediator: FiatWalletMediator,
    val rateMediator: RateMediator,
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
) : BaseMediator(authMediator, serverStatusRepository)
