package app.staking

import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.RateMediator
import Fq.U_2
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
) : BaseMediator(authMediator, serverStatusRepository), NavigateBackAction {

    val rateMediator: RateMediator = rateMediator
    val currencyMediator: CurrencyMediator = currencyMediator

    /**
     * Each call builds a new U_2; nothing is cached.
     */
    fun findOfferFlow(uuid: String): U_2 {
        // Both casts throw ClassCastException unless the injected ConfigStore is a
        // StakingRepository whose store is a StakingRenewalStore.
        val store = (stakingRepository as StakingRepository).stakingCache as StakingRenewalStore
        return U_2(
            4,
            arrayOf(store.stakings, store.updates),
            uuid,
        )
    }
}
