/*
 * Builds a staking use case on StakingUseCaseBase that also implements RateFlowSource, and exposes
 * the rate mediator a second time.
 */
package app.staking

import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.RateMediator
import app.rates2.MetaRepository
import app.holder.TaggedHolder as ConfigStore

class RateUseCase(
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
), RateFlowSource {
    /**
     * This is the same object the base holds as rateMediator, under a second name.
     */
    val walletRepository: RateMediator = rateMediator
}
