/*
 * Posts the zero-fee story preview and story URLs, but only when the zero-fee toggle is on.
 */
package app.kyc2

import app.profile2.ProfileCoordinator
import com.jalronex.domain.mediators.isZeroFeeEnabled
import com.jalronex.domain.enums.stories.SeriesId
import kotlinx.coroutines.flow.first

internal suspend fun DashboardViewModel.zeroFeePreview() {
    val profileCoordinator = interactor as ProfileCoordinator
    // Takes just the toggle's first emitted value; false returns before any story fetching.
    val isZeroFeeEnabled = profileCoordinator.featureToggleMediator.isZeroFeeEnabled().first()
    if (!isZeroFeeEnabled) return
    val previewUrl = profileCoordinator.storiesMediator.getPreviewUrl(SeriesId.ZeroFees)
    val storyUrls = profileCoordinator.fetchZeroFeeStories()
    post(ShowZeroFee(previewUrl = previewUrl, urls = storyUrls))
}
