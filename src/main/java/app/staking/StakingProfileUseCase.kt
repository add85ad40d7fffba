package app.staking

import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.RateMediator
import com.jalronex.domain.mediators.StakingMediator
import com.jalronex.domain.mediators.WalletMediator
import app.rates2.MetaRepository
import app.rates2.StakingRepository
import app.state4.StakingRenewalStore
import kotlinx.coroutines.flow.Flow
import app.holder.TaggedHolder as ConfigStore

class StakingProfileUseCase(
    stakingRepository: ConfigStore,
    val stakingMediator: StakingMediator,
    profileMediator: ProfileMediator,
    val walletMediator: WalletMediator,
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
) {
    /**
     * Holds the same ConfigStore object the base keeps as stakingRepository. Both names refer to
     * one instance, so no separate offer store exists.
     */
    val offerRepository: ConfigStore = stakingRepository

    /** The staking cache (the confirmations) and the offers of the repository behind the store, as the earn screen follows them. */
    val stakingOfferDataStore: StakingOfferDataStore
        get() = StakingOfferDataStore(stakingRepository as StakingRepository)

    /** The app settings the earn screen reads and writes (the hidden balance). */
    val settings: WalletMediator get() = walletMediator
}

/** A staking repository's confirmation store and offer updates. */
class StakingOfferDataStore(repository: StakingRepository) {
    val confirmStore = (repository.stakingCache as StakingRenewalStore).confirmStore
    val updates: Flow<Any?> = repository.stakingOffers
}
