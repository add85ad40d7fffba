/*
 * Wires a staking use case on StakingUseCaseBase that also keeps a wallet mediator and a profile
 * mediator, and implements BalanceFlowSource.
 */
package app.staking

import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.RateMediator
import com.jalronex.domain.mediators.WalletMediator
import app.rates2.MetaRepository
import app.holder.TaggedHolder as ConfigStore
import app.repository.ConsentRepository

/**
 * authMediator and profileMediator are handed to the base, which holds them for every use case.
 */
class StakingConsentUseCase(
     serverStatusRepository: MetaRepository,
     rateMediator: RateMediator,
    currencyMediator: CurrencyMediator,
    authMediator: AuthMediator,
    val walletMediator: WalletMediator,
    profileMediator: ProfileMediator,
    stakingRepository: ConfigStore,
    consentRepository: ConsentRepository
) : StakingUseCaseBase(
    authMediator,
    currencyMediator,
    rateMediator,
    stakingRepository,
    serverStatusRepository
), BalanceFlowSource {

    /**
     * Init blocks run after the supertype constructors, so anything those constructors run sees
     * profileMediator before this assignment.
     */
    init {
        this.profileMediator = profileMediator
    }

    /**
     * This is the same object as the base's stakingRepository, under a second name.
     */
    val offerRepository: ConfigStore = stakingRepository
}
