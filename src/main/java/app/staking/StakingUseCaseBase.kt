package app.staking

import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.RateMediator
import com.jalronex.domain.entities.data.staking.Staking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import com.jalronex.domain.entities.data.staking.StakingOffer
import com.jalronex.domain.mediators.ConsentMediator
import app.base.BaseMediator
import app.rates2.MetaRepository
import app.rates2.StakingRepository
import app.state4.StakingRenewalStore
import app.holder.TaggedHolder as ConfigStore

abstract class StakingUseCaseBase(
    authMediator: AuthMediator,
    currencyMediator: CurrencyMediator,
    rateMediator: RateMediator,
    val stakingRepository: ConfigStore,
    serverStatusRepository: MetaRepository,
) : BaseMediator(authMediator, serverStatusRepository), FlowSource {

    val rateMediator: RateMediator = rateMediator
    val currencyMediator: CurrencyMediator = currencyMediator

    /**
     * Each call builds a new flow; nothing is cached. It emits the staking with this uuid whenever the
     * stored stakings or the pending ones change, and nothing while no staking has that uuid.
     */
    fun findOfferFlow(uuid: String): Flow<Staking> {
        // Both casts throw ClassCastException unless the injected ConfigStore is a
        // StakingRepository whose store is a StakingRenewalStore.
        val store = (stakingRepository as StakingRepository).stakingCache as StakingRenewalStore
        return combine(store.stakings.filterNotNull(), store.pendingStakings) { stakings, _ ->
            stakings.firstOrNull { it.uuid == uuid }
        }.filterNotNull()
    }

    /** The staking with this uuid as the cache updates it: the confirm screen's renewal and change flows. */
    fun getStaking(stakingUuid: String): Flow<Staking> = findOfferFlow(stakingUuid)

    /** The staking terms' source; the confirm screen's use case is built with one. */
    var consentMediator: ConsentMediator? = null

    /** The stored offer with this uuid, as the offer list updates. */
    fun getStakingOffer(offerUuid: String): Flow<StakingOffer> =
        (stakingRepository as StakingRepository).stakingOffers
            .map { offers -> (offers as List<*>?)?.firstOrNull { (it as StakingOffer).uuid == offerUuid } as StakingOffer? }
            .filterNotNull()

    /** Loads the staking's meta (rewards) into the cache. */
    suspend fun loadStakingDetails(staking: Staking) {
        (stakingRepository as StakingRepository).fetchStakingMeta(staking.uuid)
    }

    /** Changes the staked amount by [amount] (negative to take part of it out): the adjust and unstake jobs' call. */
    suspend fun changeStakeAmount(stakingUuid: String, amount: Double) {
        (stakingRepository as StakingRepository).changeStakingAmount(stakingUuid, amount)
    }
}
