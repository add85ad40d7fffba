package collectors

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import app.events6.ErrorEvent
import app.events6.TextChangedEvent
import kotlinx.coroutines.flow.FlowCollector
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.staking.Staking

/**
 * The collectors IndexedFlow's cases 2-9 wrap the downstream collector in (selectors 9, 11-14, 18,
 * 19, 29). 9, 18, 19 and the sort (29, currencies by code) are the project cases of
 * address.ui.MappingCollector under the same selectors; 11-14 are the staking store's flows
 * (StakingRenewalStore's offers, active-and-pending, current and finished stakings), the only
 * uses of IndexedFlow's kinds 3-6 (MappingCollector's 11, 13, 14 read a profile, the messaging
 * SDK's screen state and DataStore's state; its 12 drops empty lists and keeps every staking).
 */
class ForwardingCollector(@JvmField val downstream: FlowCollector<Any?>, @JvmField val selector: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (selector) {
            9 -> {
                value as LazyListLayoutInfo

                // Share of the "balance_card" item that lies inside the viewport
                val item = value.visibleItemsInfo.firstOrNull { it.key == "balance_card" }
                val fraction = if (item == null) {
                    0f
                } else {
                    val start = value.viewportStartOffset
                    val end = value.viewportEndOffset
                    val size = item.size
                    val offset = item.offset
                    // A fully off-screen item gives a negative overlap, which is clamped to 0.
                    val visible = minOf(offset + size, end) - maxOf(offset, start)
                    (if (visible < 0) 0 else visible).toFloat() / size
                }
                downstream.emit(fraction)
            }
            11 -> {
                // IndexedFlow kind 3, whose one use is StakingRenewalStore.confirmStore: the staking
                // offers that refreshStakingList stores, passed on as the list its readers map.
                downstream.emit(value as List<*>)
            }
            12 -> {
                // IndexedFlow kind 4, whose one use is StakingRepository.activePendingStakes: the
                // active and pending stakings of the stored list (an ended one leaves My stakings).
                downstream.emit((value as List<*>).filter { (it as Staking).status != Staking.Status.TERMINATED })
            }
            13 -> {
                // IndexedFlow kind 5, whose one use is StakingRepository.currentStakes: the running
                // stakings of the stored list (from the name, beside kind 4's active-and-pending).
                downstream.emit((value as List<*>).filter { (it as Staking).status.isActive() })
            }
            14 -> {
                // IndexedFlow kind 6, whose one use is StakingRepository.finishedStakes: the
                // terminated stakings of the stored list.
                downstream.emit((value as List<*>).filter { (it as Staking).status == Staking.Status.TERMINATED })
            }
            18 -> {
                if (value is TextChangedEvent)
                    (downstream as FlowCollector<Any>).emit(value)
            }
            19 -> {
                if (value is ErrorEvent) {
                    (downstream as FlowCollector<Any>).emit(value)
                }
            }
            29 -> {
                value as List<Any?>

                // MappingCollector's ConditionComparator(1), declared nowhere: the order of
                // app.exchange3.MultiKeyComparator's kind 1, currencies by their code.
                downstream.emit(value.sortedWith(compareBy { (it as Currency).systemCode }))
            }
            else -> throw IllegalArgumentException("No collector of selector $selector")
        }
    }
}
