/*
 * Jumps the pager to the given page without animation, suspending until done.
 */
package app.ui.pager

import androidx.compose.foundation.pager.PagerState

suspend fun scrollPagerTo(pagerState: PagerState, hover: Int) = pagerState.scrollToPage(hover)
