/*
 * Calls the handler with the current page once at start and again on each change, suspending until
 * cancelled.
 */
package app.ui.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

suspend fun collectCurrentPage(pagerState: PagerState, pageTapHandler: (Int) -> Unit) {
    snapshotFlow { pagerState.currentPage }.collect { pageTapHandler(pagerState.currentPage) }
}
