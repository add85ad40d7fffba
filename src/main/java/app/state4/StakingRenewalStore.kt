package app.state4

import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.data.staking.StakingConfirmData
import app.flow3.IndexedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import stores.Store

class StakingRenewalStore : Store {
    val renewalState: MutableStateFlow<Any?> = MutableStateFlow(null)
    val confirmState: MutableStateFlow<Any?> = MutableStateFlow(null)
    val confirmStore = IndexedFlow(Fq.P_2(confirmState, 2), 3)
    val stakings: MutableStateFlow<List<Staking>?> = MutableStateFlow(null)
    val stakingItems = IndexedFlow(Fq.P_2(stakings, 2), 4)
    val stakingSummary = IndexedFlow(Fq.P_2(stakings, 2), 5)
    val stakingDetails = IndexedFlow(Fq.P_2(stakings, 2), 6)
    val pendingStakings = MutableStateFlow<Map<String, Any>>(emptyMap())

    /**
     * Retries until no other writer changed the list between read and write. A null list stays
     * null. Only stakings whose uuid matches get the new renewal mode; others are kept as the same
     * instances.
     */
    fun applyRenewal(data: StakingConfirmData.StakingRenewalData) {
        do {
            val oldStakings = stakings.value
            val newStakings = oldStakings?.let { stakingList ->
                stakingList.map {
                    if (it.uuid == data.stakingUuid) {
                        it.copy(renewal = data.renewalMode)
                    } else {
                        it
                    }
                }
            }
        } while (!stakings.compareAndSet(oldStakings, newStakings))
    }
}
