/*
 * Watches the pager's current page as a snapshot flow and calls onCollect once each time the page
 * changes. Repeated reads of the same page are dropped. Collection suspends until the scope
 * running it is cancelled.
 */
package app.challenges

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class ChallengesFlowCollector(val pagerState: PagerState, val onCollect: (Int) -> Unit) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .collect { onCollect(it) }
    }
}
