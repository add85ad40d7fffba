package app.staking

import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.RateMediator
import app.rates2.MetaRepository
import app.holder.TaggedHolder as ConfigStore

/** The staking screens' use case (app.auth.session.ObjectFactory case 9): the stakings and offers of the base. */
class StakingInteractor(
    authMediator: AuthMediator,
    currencyMediator: CurrencyMediator,
    rateMediator: RateMediator,
    stakingRepository: ConfigStore,
    serverStatusRepository: MetaRepository
) : StakingUseCaseBase(
    authMediator,
    currencyMediator,
    rateMediator,
    stakingRepository,
    serverStatusRepository
)
