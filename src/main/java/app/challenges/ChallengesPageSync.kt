/*
 * Moves the pager, without animation, to the challenges page index held in ProfileState. It skips
 * the scroll when the pager already shows that page.
 */
package app.challenges

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class ChallengesPageSync(
    val profileState: ProfileState,
    val pagerState: PagerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (profileState.challengesPageIndex != pagerState.currentPage) {
            pagerState.scrollToPage(profileState.challengesPageIndex)
        }
    }
}
