package app.staking

import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.RateMediator
import com.jalronex.domain.mediators.WalletMediator
import app.rates2.StakingRepository
import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.data.staking.StakingMeta
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.staking.StakingOffer
import com.jalronex.domain.entities.data.wallet.WalletData

// The staking screens' base view model reads the default currency and the rates through its flow
// source; every staking use case (StakingUseCaseBase) is the flow source and holds both mediators.
val FlowSource.currencyMediator: CurrencyMediator get() = (this as StakingUseCaseBase).currencyMediator

val FlowSource.rateMediator: RateMediator get() = (this as StakingUseCaseBase).rateMediator

/** The staking with this uuid as the cache updates it (see StakingUseCaseBase.findOfferFlow). */
fun FlowSource.findOfferFlow(stakingUuid: String): Flow<Staking> = (this as StakingUseCaseBase).findOfferFlow(stakingUuid)

/** The staking's limits and rewards, fetched once and then followed in the cache. */
fun FlowSource.getStakingMetaFlow(stakingUuid: String): Flow<StakingMeta> =
    ((this as StakingUseCaseBase).stakingRepository as StakingRepository).getStakingMetaFlow(stakingUuid).filterIsInstance<StakingMeta>()

/** The staking detail screen's name for findOfferFlow. */
fun FlowSource.observeStaking(stakingUuid: String): Flow<Staking> = findOfferFlow(stakingUuid)

/** The staking detail screen's name for getStakingMetaFlow. */
fun FlowSource.observeStakingMeta(stakingUuid: String): Flow<StakingMeta> = getStakingMetaFlow(stakingUuid)

/** The stake screen's offer: the stored offer with this uuid, as the offer list is refreshed. */
fun FlowSource.refreshStakingOffers(offerUuid: String): Flow<StakingOffer> = (this as StakingUseCaseBase).getStakingOffer(offerUuid)

/** The wallets of the use cases that hold them (the offer screen's and the modify screen's). */
private val FlowSource.walletMediator: WalletMediator
    get() = if (this is StakingConsentUseCase) walletMediator else (this as WalletStakingUseCase).walletMediator

/** The user's wallet of this currency (null while there is none), as the wallets update. */
fun FlowSource.getWallet(currency: Currency.Crypto): Flow<WalletData?> =
    walletMediator.wallets.map { wallets -> wallets.firstOrNull { it.currency == currency } }

/** The balance of the user's wallet of this currency (0 without one): what can be staked more. */
fun FlowSource.getAvailableBalanceFlow(currency: Currency.Crypto): Flow<Double> =
    getWallet(currency).map { it?.balance ?: 0.0 }
