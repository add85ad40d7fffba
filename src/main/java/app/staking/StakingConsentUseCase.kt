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
 * authMediator is kept as a public property and also handed to the base, so both refer to the same
 * instance.
 */
class StakingConsentUseCase(
     serverStatusRepository: MetaRepository,
     rateMediator: RateMediator,
    currencyMediator: CurrencyMediator,
    val authMediator: AuthMediator,
    val walletMediator: WalletMediator,
    val profileMediator: ProfileMediator,
    stakingRepository: ConfigStore,
    consentRepository: ConsentRepository
) : StakingUseCaseBase(
    authMediator,
    currencyMediator,
    rateMediator,
    stakingRepository,
    serverStatusRepository
), ChallengeDetailsEvent {
    /**
     * Alias of the base's stakingRepository.
     */
    val offerRepository: ConfigStore = stakingRepository
}
