package app.account

import com.jalronex.domain.entities.data.staking.StakingOffer
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The start of the staking offers that the wallet card reads (WalletRateLoader's loadHistory): no
 * offer yet, so the card's other details need not wait for the offers.
 */
class StakingOffersHandler(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    suspend (FlowCollector<List<StakingOffer>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<StakingOffer>>) {
        collector.emit(emptyList())
    }
}
