/*
 * Caches the user's stakings and confirmation data in StateFlows. It exposes them through
 * IndexedFlow views that skip the starting null. applyRenewal changes the renewal mode of the
 * stakings whose uuid matches and uses a compare-and-set loop so concurrent writes are not lost.
 * The trailing getters expose the same flows under other names.
 */
package app.state4

import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.data.staking.StakingConfirmData
import app.flow3.IndexedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import app.cache.StakingCache

class StakingRenewalStore : StakingCache {
    val renewalState: MutableStateFlow<Any?> = MutableStateFlow(null)
    val confirmState: MutableStateFlow<Any?> = MutableStateFlow(null)
    /**
     * Because of filterNotNull, the view stays silent until confirmState is first set, and then
     * emits each later non-null value.
     */
    val confirmStore = IndexedFlow(confirmState.filterNotNull(), 3)
    val stakings: MutableStateFlow<List<Staking>?> = MutableStateFlow(null)
    val stakingItems = IndexedFlow(stakings.filterNotNull(), 4)
    val stakingSummary = IndexedFlow(stakings.filterNotNull(), 5)
    val stakingDetails = IndexedFlow(stakings.filterNotNull(), 6)
    val pendingStakings = MutableStateFlow<Map<String, Any>>(emptyMap())

    fun applyRenewal(data: StakingConfirmData.StakingRenewalData) {
        do {
            val oldStakings = stakings.value
            // While stakings is still null, the loop writes null back and nothing changes.
            val newStakings = oldStakings?.let { stakingList ->
                stakingList.map {
                    if (it.uuid == data.stakingUuid) {
                        // copy keeps every other field; each entry with a matching uuid is
                        // updated, and with no match the list is rebuilt but equal.
                        it.copy(renewalMode = data.renewalMode)
                    } else {
                        it
                    }
                }
            }
        } while (!stakings.compareAndSet(oldStakings, newStakings))
    }

    // The sign-out clears the cache under these names: the offers, the stakings and their metas.

    val infoFlow: MutableStateFlow<Any?> get() = confirmState

    /**
     * This is the same flow object as stakings, so writes through either name are seen by both.
     */
    val detailsFlow: MutableStateFlow<List<Staking>?> get() = stakings

    /**
     * This is the same flow object as pendingStakings.
     */
    val ratesFlow: MutableStateFlow<Map<String, Any>> get() = pendingStakings
}
