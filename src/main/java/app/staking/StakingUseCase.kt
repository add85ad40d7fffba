/*
 * Gives the shared staking base a concrete class that also holds a staking mediator and adds no
 * behaviour of its own. Every lookup and amount change comes from StakingUseCaseBase unchanged.
 */
package app.staking

import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.RateMediator
import com.jalronex.domain.mediators.StakingMediator
import app.rates2.MetaRepository
import app.holder.TaggedHolder as ConfigStore

class StakingUseCase(
    val stakingMediator: StakingMediator,
    stakingRepository: ConfigStore,
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    rateMediator: RateMediator,
    currencyMediator: CurrencyMediator
) : StakingUseCaseBase(
    authMediator,
    currencyMediator,
    rateMediator,
    stakingRepository,
    serverStatusRepository
)
