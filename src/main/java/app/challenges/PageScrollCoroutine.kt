/*
 * Animates the pager to a fixed page index when invoked in a coroutine scope, and suspends until
 * the animation finishes.
 */
package app.challenges

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PageScrollCoroutine(val pagerState: PagerState, val pageIndex: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(pageIndex)
    }
}
