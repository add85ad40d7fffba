package app.staking

import app.holder.TaggedHolder as ConfigStore
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ConsentMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.RateMediator

/**
 * The staking use case with the staking terms' source set (app.interactors.MediatorFactory kind 3,
 * the payment level's ticketProvider, which the stake confirmation reads as a StakingUseCaseBase):
 * its terms of use come from [consentMediator].
 */
class StakingTermsUseCase(
    stakingRepository: ConfigStore,
    consentMediator: ConsentMediator,
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    rateMediator: RateMediator,
    currencyMediator: CurrencyMediator,
) : StakingUseCaseBase(authMediator, currencyMediator, rateMediator, stakingRepository, serverStatusRepository) {

    init {
        this.consentMediator = consentMediator
    }
}
