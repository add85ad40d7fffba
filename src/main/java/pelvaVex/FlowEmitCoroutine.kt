/*
 * Flow collector helpers that each reduce an array to one emission: a boolean conjunction, a
 * sorted non-null list, the first non-default status, or a list of wallets.
 */
package pelvaVex

import com.jalronex.domain.entities.data.exchange.TradingPairData
import com.jalronex.domain.entities.data.wallet.RpWalletData
import kotlinx.coroutines.flow.FlowCollector
import sorting.TradingPairSelectors
import status.DefaultStatus
import status.Status

/**
 * An empty array emits true.
 */
suspend fun FlowCollector<Boolean>.emitAllTrue(
    values: Array<Boolean>
) {
    //emit all true
    emit(values.all { it })
}

suspend fun FlowCollector<List<TradingPairData>>.emitSorted(
    values: Array<TradingPairData?>
) {
    // sort by the primary selector, then by the secondary one
    val selectors = arrayOf(
        TradingPairSelectors.primary,
        TradingPairSelectors.secondary
    )
    // Nulls are dropped first, and pairs that are equal on the primary selector are ordered by the
    // secondary one.
    val filtered = values
        .filterNotNull()
        .sortedWith(compareBy(*selectors))
    emit(filtered)
}

suspend fun FlowCollector<Status>.emitFirstNotDefault(
    values: Array<Status>
) {
    // Emits DefaultStatus when the array is empty or holds only DefaultStatus.
    values
        .find { it != DefaultStatus }
        .let { emit(it ?: DefaultStatus) }
}

suspend fun FlowCollector<List<RpWalletData>>.emitWallets(
    values: Array<RpWalletData>
) {
    emit( values.toList() )
}
