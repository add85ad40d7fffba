package collectors

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import app.events6.ErrorEvent
import app.events6.TextChangedEvent
import kotlinx.coroutines.flow.FlowCollector
import com.jalronex.domain.entities.data.currency.Currency

/**
 * The collectors IndexedFlow's cases 2-9 wrap the downstream collector in: the project cases
 * 9, 11, 12, 18, 19 and the sort (29, currencies by code) of address.ui.MappingCollector, under the
 * same selectors. That merged class also holds library internals with no public form, left there:
 * DataStore's state unwrapping (14) and the messaging SDK's conversation screen state (13).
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
                value as List<*>

                // Empty lists are dropped.
                if (value.isNotEmpty()) {
                    (downstream as FlowCollector<Any>).emit(value)
                }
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
