/*
 * Wires a staking use case on StakingUseCaseBase that keeps a wallet mediator and implements
 * WalletFlowSource. All staking lookups and amount changes come from the base.
 */
package app.staking

import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.RateMediator
import com.jalronex.domain.mediators.WalletMediator
import app.rates2.MetaRepository
import app.holder.TaggedHolder as ConfigStore

class WalletStakingUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    rateMediator: RateMediator,
    currencyMediator: CurrencyMediator,
    stakingRepository: ConfigStore,
    val walletMediator: WalletMediator
) : StakingUseCaseBase(
    authMediator,
    currencyMediator,
    rateMediator,
    stakingRepository,
    serverStatusRepository
), WalletFlowSource {
    /**
     * This is a second name for the stakingRepository the base holds; both refer to one object.
     */
    val offerRepository: ConfigStore = stakingRepository
}
